/*
 * Robolectric tests that drive the freight-rate, cost-estimate, nearby-help, keyword-search and
 * weather screens against the shared `server` from AppTest. Robolectric does not hand results from
 * one activity back to another, so each chain works the same way. The test peeks the launching
 * intent, builds the next screen with nextScreen or buildActivity, and feeds that screen's result
 * code and intent back through receiveResult. Replies arrive asynchronously, so most checks wait
 * with await, which polls and advances the main looper. The permissions granted before each test
 * are state that every screen here relies on.
 */
package com.lorvivan.ylzdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.activity.ChooseCityListActivity;
import com.lorvivan.ylzdriver.activity.ChooseLocationDeliveryAddressActivity;
import com.lorvivan.ylzdriver.activity.CostMapActivity;
import com.lorvivan.ylzdriver.databinding.ActivityCityDeliveryChooseLocationBinding;
import com.zhy.adapter.recyclerview.CommonAdapter;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/** Today's freight rate, cost estimate, nearby help, weather. */
public class PriceMapTest extends AppTest {

    /**
     * Runs before every test so that the screens' checks for location and phone permissions pass
     * without a runtime prompt.
     */
    @Before
    public void grantLocationAndPhone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
    }

    /** Like waitUntil, also moving the main looper's clock on (debounces, location fixes). */
    private static void await(BooleanSupplier condition) {
        // Each poll advances the main looper by 100 ms before testing the condition, so delayed
        // main-thread work such as debounced searches or location fixes gets to run between
        // checks.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void minePageOpensThePriceAndMapScreens() throws Exception {
        login("13900000701");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        settle();
        // entries and screens are parallel arrays: clicking the i-th entry must start the i-th
        // class.
        int[] entries = {R.id.deal_price, R.id.cost, R.id.car_navigation, R.id.nearby_help, R.id.wether};
        Class<?>[] screens = {DealPriceActivity.class, CostActivity.class, CarNavigationDetailSearchActivity.class,
                NearbyHelpActivity.class, WetherActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // getNextStartedActivity consumes the intent, so each iteration only sees the screen
            // its own click started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void dealPriceAsksTodaysRateAndOpensTheDetail() throws Exception {
        login("13900000702");
        DealPriceActivity d = Robolectric.buildActivity(DealPriceActivity.class).setup().get();
        d.findViewById(R.id.key_selected).performClick();
        // The form checks the car length before the places, so with nothing filled the first toast
        // names only the car length.
        assertEquals("请选择车长", ShadowToast.getTextOfLatestToast());

        d.findViewById(R.id.car_length_layout).performClick();
        // Choosing 中面包 fills car_length, so the next search click moves on to the missing-places
        // check.
        tick(d, "中面包");
        assertEquals("中面包", text(d, R.id.car_length));
        d.findViewById(R.id.key_selected).performClick();
        assertEquals("请输入出发地和目的地", ShadowToast.getTextOfLatestToast());

        // Each end is chosen as province then city, and the address fields show only the city,
        // e.g. 成都市 rather than 四川省成都市.
        area(d, d.findViewById(R.id.start_end_location), "四川省", "成都市");
        area(d, d.findViewById(R.id.end_location), "重庆市", "重庆市");
        assertEquals("成都市", text(d, R.id.start_address));
        assertEquals("重庆市", text(d, R.id.end_address));

        // The date popup is confirmed with its default choice, and its sure button must also
        // dismiss it.
        d.findViewById(R.id.all_date_choose).performClick();
        popup().getContentView().findViewById(R.id.sure).performClick();
        assertFalse(popup().isShowing());

        d.findViewById(R.id.key_selected).performClick();
        // The rate query is asynchronous: the detail screen starts only after the reply, so the
        // test waits for a started intent before building it.
        await(() -> shadowOf(d).peekNextStartedActivity() != null);
        DealPriceDetailActivity detail = nextScreen(d, DealPriceDetailActivity.class);
        detail.findViewById(R.id.back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void costEstimatePicksCityAndPlaceThenShowsTheMap() {
        CostActivity cost = Robolectric.buildActivity(CostActivity.class).setup().get();
        cost.findViewById(R.id.chufadi).performClick();
        // peekNextStartedActivity leaves the intent in place so nextScreen can still build the
        // chooser, and pick is kept so the result can later be returned to the request that asked
        // for it.
        Intent pick = shadowOf(cost).peekNextStartedActivity();
        ChooseLocationDeliveryAddressActivity choose = nextScreen(cost, ChooseLocationDeliveryAddressActivity.class);
        ActivityCityDeliveryChooseLocationBinding b = choose.databind;
        // With nothing chosen, the chooser starts on 苏州, the city the later tests rely on.
        assertEquals("苏州", b.cityChoose.getText().toString());

        b.cityChoose.performClick();
        Intent cityPick = shadowOf(choose).peekNextStartedActivity();
        ChooseCityListActivity cities = nextScreen(choose, ChooseCityListActivity.class);
        assertEquals("当前城市：苏州", text(cities, R.id.current_city));
        RecyclerView cityList = cities.findViewById(R.id.recyclerview);
        // The city list fills asynchronously, and row 1 is expected to be 成都市.
        await(() -> count(cityList) > 0);
        View chengdu = row(cityList, 1);
        assertEquals("成都市", text(chengdu, R.id.address));
        chengdu.performClick();
        assertTrue(cities.isFinishing());
        // The city list's result code and intent are handed back by hand, which is how the chooser
        // learns the picked city.
        shadowOf(choose).receiveResult(cityPick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("成都市", b.cityChoose.getText().toString());

        // The place suggestion of the chosen city: the three stations in 成都市, not the others.
        b.etKeyword.setText("加油站");
        // Suggestions arrive after the keyword debounce and a request, and the adapter may be
        // replaced, so both the adapter type and a non-empty count are awaited.
        await(() -> b.recyclerview.getAdapter() instanceof CommonAdapter && count(b.recyclerview) > 0);
        assertEquals(3, count(b.recyclerview));
        View first = row(b.recyclerview, 0);
        assertEquals("中国石化天府大道加油站", text(first, R.id.position));
        // Tapping a row's tiaomu sets RESULT_OK with the place, and the cost screen shows the full
        // address rather than the place name.
        first.findViewById(R.id.tiaomu).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        shadowOf(cost).receiveResult(pick, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertEquals("四川省成都市武侯区天府大道北段1700号", text(cost, R.id.start_address));

        open(cost, R.id.next_step, CostMapActivity.class);
    }

    @Test
    public void pickedPlacesGoToTheFieldAskedForAndCancelsChangeNothing() {
        CostActivity cost = Robolectric.buildActivity(CostActivity.class).setup().get();
        cost.findViewById(R.id.mudidi).performClick();
        Intent pick = shadowOf(cost).peekNextStartedActivity();
        // The destination field launches with REQUEST_CODE_ADDRESS2, and that request code is what
        // routes the returned place into end_address instead of start_address.
        assertEquals(CostActivity.REQUEST_CODE_ADDRESS2, shadowOf(cost).getNextStartedActivityForResult().requestCode);
        // The chooser is built from the same intent the cost screen sent, so it sees the same
        // extras as a real launch.
        ChooseLocationDeliveryAddressActivity choose = Robolectric.buildActivity(ChooseLocationDeliveryAddressActivity.class, pick).setup().get();
        ActivityCityDeliveryChooseLocationBinding b = choose.databind;

        // The city list left by its back bar returns no 101: the city stays.
        b.cityChoose.performClick();
        Intent cityPick = shadowOf(choose).peekNextStartedActivity();
        ChooseCityListActivity cities = nextScreen(choose, ChooseCityListActivity.class);
        cities.findViewById(R.id.title_layout).performClick();
        // The city list's result is passed back exactly as it was set after its title bar was
        // tapped, without any code chosen by the test.
        shadowOf(choose).receiveResult(cityPick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("苏州", b.cityChoose.getText().toString());

        // The nearby places of a longer keyword replace those of the shorter one.
        b.etKeyword.setText("苏州");
        // 苏州 yields two results. Waiting for a count other than 2 detects the moment the longer
        // keyword's reply replaces them, and that reply must hold one row.
        waitUntil(() -> count(b.recyclerview) == 2);
        b.etKeyword.setText("苏州 加油");
        waitUntil(() -> count(b.recyclerview) != 2);
        assertEquals(1, count(b.recyclerview));

        // With no city chosen the suggestion searches the city shown, 苏州.
        b.etKeyword.setText("货运市场");
        await(() -> b.recyclerview.getAdapter() instanceof CommonAdapter && count(b.recyclerview) > 0);
        assertEquals(1, count(b.recyclerview));
        row(b.recyclerview, 0).findViewById(R.id.tiaomu).performClick();
        // The chooser's own result code is forwarded, so this checks what it set rather than
        // assuming RESULT_OK.
        shadowOf(cost).receiveResult(pick, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("江苏省苏州市相城区太阳路2288号", text(cost, R.id.end_address));
        // Only the field that was asked for changes; the start address stays empty.
        assertEquals("", text(cost, R.id.start_address));

        // A cancel with null data must leave the destination already shown untouched.
        shadowOf(cost).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals("江苏省苏州市相城区太阳路2288号", text(cost, R.id.end_address));
    }

    @Test
    public void unreadableSuggestionReplyIsNoCrash() {
        List<Throwable> crashes = new ArrayList<>();
        AtomicBoolean asked = new AtomicBoolean();
        // The suggestion endpoint answers with a body that is not JSON, and asked records that the
        // request was actually made.
        server.route("GET", "/ws/place/v1/suggestion", req -> {
            asked.set(true);
            return "服务器错误";
        });
        // Errors that RxJava cannot deliver go into crashes instead of the default handler. The
        // reset in finally restores the default so later tests are not affected.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            ChooseLocationDeliveryAddressActivity choose = Robolectric.buildActivity(ChooseLocationDeliveryAddressActivity.class).setup().get();
            choose.databind.etKeyword.setText("加油站");
            await(asked::get);
            // settle lets the bad reply be processed fully before crashes is checked.
            settle();
        } finally {
            RxJavaPlugins.reset();
        }
        // An empty list means the unreadable reply was handled inside the stream rather than
        // escaping as an undeliverable error.
        assertTrue(crashes.isEmpty());
    }

    @Test
    public void nearbyHelpListsPlacesWithDistanceThenDialsAndNavigates() {
        CarNavigationDetailSearchActivity search = Robolectric.buildActivity(CarNavigationDetailSearchActivity.class).setup().get();
        // The part1 entry opens the detail list, which here holds gas stations of the located
        // city.
        NearbyHelpDetailActivity detail = open(search, R.id.part1, NearbyHelpDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.recyclerview);
        await(() -> count(list) > 0);
        // Once rows are shown, the loading dialog must be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // My-location turned off and on again asks for fixes again.
        detail.tencentMap.setMyLocationEnabled(false);
        detail.tencentMap.setMyLocationEnabled(true);

        // The gas stations of the located city (成都市), nearest first, metres below 1 km.
        assertEquals(3, count(list));
        View nearest = row(list, 0);
        assertEquals("中国石化天府大道加油站", text(nearest, R.id.position));
        // This list keeps one decimal in metres (699.8m) and switches to km beyond 1 km (6.4km for
        // the third row).
        assertEquals("699.8m", text(nearest, R.id.tv_distance));
        assertEquals("6.4km", text(row(list, 2), R.id.tv_distance));

        nearest.findViewById(R.id.telephone).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone button opens the dialer with the place's telephone rather than calling
        // directly.
        assertEquals("tel:028-85001234", dial.getDataString());

        nearest.findViewById(R.id.iv_navigation).performClick();
        // With no map app installed, navigation ends in this toast instead of starting anything.
        assertEquals("未安装地图应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreCategoriesOpenTheDetailAndFreightMarketSearchesStations() {
        CarNavigationDetailSearchActivity search = Robolectric.buildActivity(CarNavigationDetailSearchActivity.class).setup().get();
        NearbyHelpActivity more = open(search, R.id.more_layout, NearbyHelpActivity.class);
        // The fourth child of help_list is the freight-market entry, and the text assertion guards
        // that index.
        TextView market = (TextView) ((android.view.ViewGroup) more.findViewById(R.id.help_list)).getChildAt(3);
        assertEquals("货运市场", market.getText().toString());
        market.performClick();
        NearbyHelpDetailActivity detail = nextScreen(more, NearbyHelpDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.recyclerview);
        await(() -> count(list) > 0);
        // The 货运市场 category searches freight stations and yields exactly these two places, in this
        // order.
        assertEquals(2, count(list));
        assertEquals("城南货运市场", text(row(list, 0), R.id.position));
        assertEquals("西部物流园货站", text(row(list, 1), R.id.position));
    }

    @Test
    public void nearbyHelpWithNoMatchesStopsLoading() {
        // The name extra is the keyword searched. A keyword with no matches must still close the
        // loading dialog, which is what the wait checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NearbyHelpDetailActivity.class).putExtra("name", "没有这个地方");
        Robolectric.buildActivity(NearbyHelpDetailActivity.class, intent).setup();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void keywordSearchShowsDistanceFromTheSearchPointAndOffersMapApps() {
        CarNavigationDetailSearchActivity search = Robolectric.buildActivity(CarNavigationDetailSearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.recyclerview);
        ((TextView) search.findViewById(R.id.et_keyword)).setText("苏州");
        await(() -> count(list) > 0);
        // Up to 1 km in whole metres, beyond that in km with one decimal.
        assertEquals(4, count(list));
        assertEquals("198m", text(row(list, 0), R.id.distance));
        assertEquals("4.5km", text(row(list, 2), R.id.distance));

        row(list, 0).performClick();
        // With no map app installed, a row click shows a chooser dialog, and confirming it toasts
        // and dismisses it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm_tv).performClick();
        assertEquals("您尚未安装百度地图", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        PackageInfo tencentMap = new PackageInfo();
        tencentMap.packageName = "com.tencent.map";
        // Once a package with this name is installed, a row click starts the map app directly. The
        // place name goes in the to query parameter and latitude,longitude in tocoord.
        shadowOf(search.getPackageManager()).installPackage(tencentMap);
        row(list, 0).performClick();
        Intent navigate = shadowOf(search).getNextStartedActivity();
        assertEquals("com.tencent.map", navigate.getPackage());
        assertEquals("中国石化苏州人民路加油站", navigate.getData().getQueryParameter("to"));
        assertEquals("31.3005,120.5862", navigate.getData().getQueryParameter("tocoord"));

        ((TextView) search.findViewById(R.id.et_keyword)).setText("");
        // Clearing the keyword hides the list at once, with no request to wait for.
        assertEquals(View.GONE, list.getVisibility());
        ((TextView) search.findViewById(R.id.et_keyword)).setText("没有这个地方");
        // A keyword with no matches toasts 无搜索结果 and leaves the list empty.
        await(() -> "无搜索结果".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count(list));
    }

    @Test
    public void weatherListsSelectTheTappedItemAndOpenSevenDays() {
        WetherActivity w = Robolectric.buildActivity(WetherActivity.class).setup().get();
        RecyclerView days = w.findViewById(R.id.recyclerview);
        assertEquals(7, count(days));
        assertTrue(text(row(days, 0), R.id.weather_tv).startsWith("今天 "));
        row(days, 2).performClick();
        // Selection is single: the tapped row turns white and the previously highlighted first row
        // goes back to #333333.
        assertEquals(Color.WHITE, ((TextView) row(days, 2).findViewById(R.id.weather_tv)).getCurrentTextColor());
        assertEquals(Color.parseColor("#333333"), ((TextView) row(days, 0).findViewById(R.id.weather_tv)).getCurrentTextColor());

        // The search button opens the seven-day screen, with a 7-day list and two 5-row lists.
        WeatherSevenDatActivity seven = open(w, R.id.search, WeatherSevenDatActivity.class);
        RecyclerView times = seven.findViewById(R.id.recyclerview1);
        RecyclerView items = seven.findViewById(R.id.recyclerview2);
        assertEquals(7, count(seven.findViewById(R.id.recyclerview)));
        assertEquals(5, count(times));
        assertEquals(5, count(items));
        // Tapping time row 3 whitens it, and the first item row is white as well; neither list
        // starts a new screen.
        row(times, 3).performClick();
        assertEquals(Color.WHITE, ((TextView) row(times, 3).findViewById(R.id.weather_tv)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) row(items, 0).findViewById(R.id.weather_tv)).getCurrentTextColor());
        assertNull(shadowOf(seven).getNextStartedActivity());
    }
}
