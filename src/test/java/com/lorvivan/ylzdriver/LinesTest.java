/*
 * Exercises the driver's lines tab in MainActivity, the AddLineActivity form with its
 * ChooseCityActivity picker and car sheet, the goods listed for one line in RouteDetailsActivity,
 * and the city sheet on the goods tab. The fields controller, main, tab and userId are set by
 * signIn and openLinesTab and are read by the other helpers, so signIn must run before addLine or
 * storedLines, and openLinesTab must run before lines(). Lines are either seeded straight into the
 * backend store with addLine or created through the form. Each test then checks both the screen
 * and the rows stored for userId.
 */
package com.lorvivan.ylzdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorvivan.ylzdriver.bean.Dictionary;
import com.lorvivan.ylzdriver.fragment.IndexFragment;
import com.lorvivan.ylzdriver.fragment.LineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** My lines, adding and deleting a line, the goods on a line, the three-level city picker. */
public class LinesTest extends AppTest {

    /**
     * Kept so that tests can pause and resume MainActivity, which reloads the lines tab.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Root view of the LineFragment, replaced on each openLinesTab.
     */
    private View tab;
    /**
     * Id of the logged-in user, looked up in the store by the token that login returns.
     */
    private long userId;

    /** Logs the phone in and opens the lines tab, showing n lines. */
    private void linesTab(String phone, int n) throws Exception {
        signIn(phone);
        openLinesTab(n);
    }

    private void signIn(String phone) throws Exception {
        userId = server.store.userByToken(login(phone)).get("id").getAsLong();
    }

    private void openLinesTab(int n) {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.tab_line).performClick();
        tab = fragment(main, LineFragment.class).getView();
        // The header reads 我的线路(n/10), so polling for that exact text waits until the list holds n
        // lines out of at most ten.
        waitUntil(() -> text(tab, R.id.my_line).equals("我的线路(" + n + "/10)"));
    }

    private RecyclerView lines() {
        return tab.findViewById(R.id.recyclerview);
    }

    private List<JsonObject> storedLines() {
        // Filters the whole lines table by userId, so rows that belong to other users never count.
        return server.store.where("lines", r -> r.get("userId").getAsLong() == userId);
    }

    private void addLine(String start, String end, String length, String type, String model) {
        JsonObject line = new JsonObject();
        line.addProperty("userId", userId);
        line.addProperty("startAddress", start);
        line.addProperty("endAddress", end);
        line.addProperty("carLength", length);
        line.addProperty("carType", type);
        line.addProperty("carModel", model);
        server.store.insert("lines", line);
    }

    /** Taps one row per level in the picker's grids (level 1, 2, 3), each loaded from the backend. */
    private static void drill(View root, int[] grids, String... path) {
        // The path may be shorter than the grids array: a single name such as 重庆市 taps only the
        // first grid.
        for (int i = 0; i < path.length; i++) tap(root.findViewById(grids[i]), path[i]);
    }

    private static final int[] CHOOSE_CITY_GRIDS = {R.id.city_recyclerview, R.id.city_recyclerview1, R.id.city_recyclerview2};

    /** Taps a city slot of the add screen, picks the path in ChooseCityActivity and hands its result back. */
    private ChooseCityActivity pickCity(AddLineActivity add, int slot, String... path) {
        add.findViewById(slot).performClick();
        // The slot starts ChooseCityActivity for a result, and the picker is built from that same
        // intent so it sees what the add screen passed.
        ShadowActivity.IntentForResult started = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(ChooseCityActivity.class.getName(), started.intent.getComponent().getClassName());
        ChooseCityActivity choose = Robolectric.buildActivity(ChooseCityActivity.class, started.intent).setup().get();
        drill(choose.getWindow().getDecorView(), CHOOSE_CITY_GRIDS, path);
        choose.findViewById(R.id.queding_btn).performClick();
        assertTrue(choose.isFinishing());
        // The picker's result code and intent are handed back to the add screen by hand.
        shadowOf(add).receiveResult(started.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        return choose;
    }

    /** Ticks the named options in the car sheet (ChechangPopup) and confirms. */
    private static void chooseCar(AddLineActivity add, String... labels) {
        add.findViewById(R.id.car_length).performClick();
        tick(add, labels);
    }

    @Test
    public void linesTabListsMyLinesTogglesEditAndARowOpensItsGoods() throws Exception {
        linesTab("13800000001", 1);
        assertEquals("今日成渝高速部分路段养护施工，请提前规划路线", text(tab, R.id.tv_info));
        View line = row(lines(), 0);
        assertEquals("成都市", text(line, R.id.start_address));
        assertEquals("重庆市", text(line, R.id.end_address));
        // A stored carModel of 1 is shown as 整车, after the length and the type, with spaces
        // between them.
        assertEquals("9米6 厢式 整车", text(line, R.id.info_tv));
        assertEquals(View.GONE, line.findViewById(R.id.delete_tv).getVisibility());

        // The edit toggle relabels itself, shows each row's delete control and hides its mai view;
        // a second tap restores both.
        tab.findViewById(R.id.edit).performClick();
        assertEquals("完成", text(tab, R.id.edit));
        assertEquals(View.VISIBLE, row(lines(), 0).findViewById(R.id.delete_tv).getVisibility());
        assertEquals(View.GONE, row(lines(), 0).findViewById(R.id.mai).getVisibility());
        tab.findViewById(R.id.edit).performClick();
        assertEquals("编辑", text(tab, R.id.edit));
        assertEquals(View.GONE, row(lines(), 0).findViewById(R.id.delete_tv).getVisibility());

        // Tapping a row starts RouteDetailsActivity with the same cities and car text as the row.
        row(lines(), 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RouteDetailsActivity.class.getName(), intent.getComponent().getClassName());
        RouteDetailsActivity goods = Robolectric.buildActivity(RouteDetailsActivity.class, intent).setup().get();
        assertEquals("成都市", goods.start_area.getText().toString());
        assertEquals("重庆市", goods.end_area.getText().toString());
        assertEquals("9米6 厢式 整车", goods.info_tv.getText().toString());
    }

    @Test
    public void addingALineSendsItsCitiesAndCarAndTheListShowsIt() throws Exception {
        linesTab("13700000061", 0);
        tab.findViewById(R.id.next_step).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AddLineActivity.class.getName(), intent.getComponent().getClassName());
        AddLineActivity add = Robolectric.buildActivity(AddLineActivity.class, intent).setup().get();
        // Start cities picked through part3 fill address1 and then address2 in turn; part6 takes
        // the destination.
        pickCity(add, R.id.part3, "四川省", "成都市");
        pickCity(add, R.id.part3, "四川省", "德阳市");
        pickCity(add, R.id.part6, "重庆市");
        assertEquals("成都市", add.address1.getText().toString());
        assertEquals("德阳市", add.address2.getText().toString());
        assertEquals("重庆市", add.address4.getText().toString());
        // Both 拼车 and 整车 are ticked, yet only 整车 shows, so the later tick in that group replaces
        // the earlier one.
        chooseCar(add, "9米6", "厢式", "拼车", "整车");
        assertEquals("9米6,厢式,整车", add.tv_car_length.getText().toString());

        add.next_step.performClick();
        waitUntil(add::isFinishing);
        JsonObject line = storedLines().get(0);
        // Start cities are stored joined by commas but listed joined by slashes, and 整车 is stored
        // as carModel 1.
        assertEquals("成都市,德阳市", line.get("startAddress").getAsString());
        assertEquals("重庆市", line.get("endAddress").getAsString());
        assertEquals("9米6", line.get("carLength").getAsString());
        assertEquals("厢式", line.get("carType").getAsString());
        assertEquals("1", line.get("carModel").getAsString());

        // Resuming MainActivity reloads the tab, so the header moves to 1/10.
        controller.pause().resume();
        waitUntil(() -> text(tab, R.id.my_line).equals("我的线路(1/10)"));
        assertEquals("成都市/德阳市", text(row(lines(), 0), R.id.start_address));
    }

    @Test
    public void aLineTakesAtMostThreeStartCitiesNeedsBothEndsAndACarAndTenLinesAreTheMost() throws Exception {
        signIn("13700000062");
        // Ten lines seeded directly fill the quota before the form is opened.
        for (int i = 0; i < 10; i++) addLine("成都市", "重庆市", "9米6", "厢式", "1");
        openLinesTab(10);
        AddLineActivity add = Robolectric.buildActivity(AddLineActivity.class).setup().get();
        pickCity(add, R.id.part3, "四川省", "成都市");
        // With only a start city set, the save is refused with a toast.
        add.next_step.performClick();
        assertEquals("请填写起始地和目的地信息", ShadowToast.getTextOfLatestToast());
        pickCity(add, R.id.part3, "四川省", "德阳市");
        pickCity(add, R.id.part3, "四川省", "绵阳市");
        assertEquals("绵阳市", add.address3.getText().toString());
        assertEquals(View.VISIBLE, add.close3.getVisibility());
        // Once three start cities are filled, tapping part3 starts no picker.
        add.part3.performClick();
        assertNull(shadowOf(add).getNextStartedActivityForResult());

        // Removing the first city moves the other two up one slot and resets the third slot to 添加.
        add.close1.performClick();
        assertEquals("德阳市", add.address1.getText().toString());
        assertEquals("绵阳市", add.address2.getText().toString());
        assertEquals("添加", add.address3.getText().toString());
        pickCity(add, R.id.part6, "重庆市");
        add.next_step.performClick();
        assertEquals("请填写车长，车型，用车类型信息", ShadowToast.getTextOfLatestToast());
        // The form is now complete, but the user already has ten lines, so the screen stays open
        // and nothing is stored.
        chooseCar(add, "4米2", "厢式", "拼车");
        add.next_step.performClick();
        settle();
        assertFalse(add.isFinishing());
        assertEquals(10, storedLines().size());
    }

    @Test
    public void deletingALineInEditModeRemovesItForGood() throws Exception {
        signIn("13700000063");
        addLine("成都市", "重庆市", "9米6", "厢式", "1");
        addLine("成都市", "绵阳市", "6米8", "高栏", "2");
        openLinesTab(2);

        tab.findViewById(R.id.edit).performClick();
        // The row leaves the list at once, before the backend has confirmed; the store is polled
        // afterwards.
        row(lines(), 0).findViewById(R.id.delete_tv).performClick();
        assertEquals(1, count(lines()));
        assertEquals("绵阳市", text(row(lines(), 0), R.id.end_address));
        waitUntil(() -> storedLines().size() == 1);
        assertEquals("绵阳市", storedLines().get(0).get("endAddress").getAsString());
        controller.pause().resume();
        waitUntil(() -> text(tab, R.id.my_line).equals("我的线路(1/10)"));
    }

    @Test
    public void goodsOnALineFollowTheLineSortPageAndTakeOrders() throws Exception {
        signIn("13700000064");
        // This line carries two lengths and two types; each of the two matching goods named below
        // uses a different pair.
        addLine("成都市", "绵阳市", "6米8,7米7", "厢式,冷藏", "1");
        openLinesTab(1);
        row(lines(), 0).performClick();
        RouteDetailsActivity route = Robolectric.buildActivity(RouteDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView goods = route.recyclerView;
        // Of the open goods only HY10002 (6米8 厢式) and HY10017 (7米7 冷藏) run 成都 -> 绵阳 whole-load.
        waitUntil(() -> count(goods) == 2);
        // The default order puts the good priced 1500 first; distance sort brings 1800 to the top
        // and time sort gives back 1500.
        assertEquals("1500", price(goods, 0));

        route.orderLayout.performClick();
        popup().getContentView().findViewById(R.id.lay1).performClick();
        assertEquals("距离排序", route.tvSort.getText().toString());
        waitUntil(() -> price(goods, 0).equals("1800"));
        route.orderLayout.performClick();
        popup().getContentView().findViewById(R.id.lay2).performClick();
        assertEquals("时间排序", route.tvSort.getText().toString());
        waitUntil(() -> price(goods, 0).equals("1500"));

        JsonObject seed = order("HY10002");
        // Twenty copies of HY10002 without an id, with orderIds HY30011 to HY30030, make 22
        // matching goods in all.
        for (int i = 1; i <= 20; i++) {
            JsonObject copy = seed.deepCopy();
            copy.remove("id");
            copy.addProperty("orderId", "HY300" + (10 + i));
            server.store.insert("goods", copy);
        }
        // A downward pull reloads the first page, which stops at 20 of the 22; scrolling to the
        // end loads the last two.
        pull(route.refresh_layout, 300);
        waitUntil(() -> count(goods) == 20);
        goods.scrollBy(0, 100000);
        waitUntil(() -> count(goods) == 22);

        row(goods, 0).performClick();
        Intent detail = shadowOf(route).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        String orderId = detail.getStringExtra("orderId");
        // Accepting the first good through its confirm dialog opens the fee screen for the same
        // orderId and stores the order with status 10 and this driver.
        row(goods, 0).findViewById(R.id.receive_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        waitUntil(() -> shadowOf(route).peekNextStartedActivity() != null);
        Intent fee = shadowOf(route).getNextStartedActivity();
        assertEquals(DeliveryPayFeeActivity.class.getName(), fee.getComponent().getClassName());
        assertEquals(orderId, fee.getStringExtra("orderId"));
        JsonObject taken = order(orderId);
        assertEquals("10", taken.get("orderStatus").getAsString());
        assertEquals(userId, taken.get("driverId").getAsLong());
        goods.scrollBy(0, -100000);
        // The taken good is no longer listed: the first page still holds 20, but load-more now
        // adds only one, 21 in all.
        pull(route.refresh_layout, 300);
        waitUntil(() -> count(goods) == 20);
        goods.scrollBy(0, 100000);
        waitUntil(() -> count(goods) == 21);
        // Changing the sort reloads from the first page, so the count drops back to 20.
        route.orderLayout.performClick();
        popup().getContentView().findViewById(R.id.lay1).performClick();
        waitUntil(() -> count(goods) != 21);
        assertEquals(20, count(goods));

        // A failed load-more is asked for again, not skipped.
        List<String> pages = failGoodsList();
        waitUntil(() -> {
            pull(route.refresh_layout, -300);
            return pages.size() == 2;
        });
        assertEquals(pages.get(0), pages.get(1));
    }

    @Test
    public void cityPickerDrillsThreeLevelsAndOffersTheLastChoiceAgain() throws Exception {
        linesTab("13700000065", 0);
        AddLineActivity add = Robolectric.buildActivity(AddLineActivity.class).setup().get();
        add.part3.performClick();
        ChooseCityActivity choose = Robolectric.buildActivity(ChooseCityActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        View root = choose.getWindow().getDecorView();
        drill(root, CHOOSE_CITY_GRIDS, "四川省", "成都市");
        // Stepping back from the district level shows the city grid again and hides the district
        // grid.
        choose.previous_tv.performClick();
        assertEquals(View.VISIBLE, choose.city_recyclerview1.getVisibility());
        assertEquals(View.GONE, choose.city_recyclerview3.getVisibility());
        drill(root, CHOOSE_CITY_GRIDS, "四川省", "成都市", "青羊区");
        choose.previous_tv.performClick();
        // Stepping back and tapping the city once more reopens the district grid.
        tap(choose.city_recyclerview2, "成都市");
        assertEquals(View.VISIBLE, choose.city_recyclerview3.getVisibility());
        tap(choose.city_recyclerview3, "青羊区");
        assertEquals("四川省", choose.city_1.getText().toString());
        assertEquals("成都市", choose.city_2.getText().toString());
        assertEquals("青羊区", choose.city_3.getText().toString());
        choose.queding_btn.performClick();
        Dictionary picked = (Dictionary) shadowOf(choose).getResultIntent().getSerializableExtra("data");
        assertEquals("青羊区", picked.getName());
        // The result carries the picked district as a Dictionary with the name and id asserted
        // here.
        assertEquals(510105, picked.getId());
        // The pick is saved as selectCityRecord.json in the app's external files directory, and
        // the next picker lists it.
        assertTrue(new File(choose.getExternalFilesDir(null), "selectCityRecord.json").exists());

        ChooseCityActivity again = Robolectric.buildActivity(ChooseCityActivity.class).setup().get();
        // A new picker shows that one saved choice; confirming without a fresh pick gives the
        // 请选择城市 toast.
        assertEquals(1, count(again.selected_area_recyclerview));
        assertEquals("青羊区", text(row(again.selected_area_recyclerview, 0), R.id.address));
        again.findViewById(R.id.queding_btn).performClick();
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void citySheetOffersTheWholeCountryAndThreeLevels() throws Exception {
        linesTab("13700000066", 0);
        main.findViewById(R.id.tab_index).performClick();
        View goodsTab = fragment(main, IndexFragment.class).getView();
        RecyclerView goods = goodsTab.findViewById(R.id.recyclerview);
        // The goods tab starts on the whole country and lists 18 goods.
        waitUntil(() -> count(goods) == 18);
        int[] grids = {R.id.recyclerview3, R.id.recyclerview4, R.id.recyclerview5};
        goodsTab.findViewById(R.id.location_layout).performClick();
        waitUntil(() -> count(main.findViewById(R.id.recyclerview3)) > 1);
        // At province level the location sheet lists 全国 as its first row.
        assertEquals("全国", text(row(main.findViewById(R.id.recyclerview3), 0), R.id.address));
        drill(main.getWindow().getDecorView(), grids, "四川省", "成都市", "武侯区");
        main.findViewById(R.id.previous_tv).performClick();
        tap(main.findViewById(R.id.recyclerview4), "成都市");
        assertEquals(View.VISIBLE, main.findViewById(R.id.recyclerview5).getVisibility());
        // After a second step back the province grid is shown again and the district grid is
        // hidden.
        main.findViewById(R.id.previous_tv).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.recyclerview3).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.recyclerview5).getVisibility());
        drill(main.getWindow().getDecorView(), grids, "四川省", "成都市", "武侯区");
        // Confirming 武侯区 narrows the goods list to 3.
        main.findViewById(R.id.sure2).performClick();
        waitUntil(() -> count(goods) == 3);

        goodsTab.findViewById(R.id.location_layout).performClick();
        waitUntil(() -> count(main.findViewById(R.id.recyclerview3)) > 1);
        // Reopened, the sheet shows the last choice in address1; choosing 全国 through part1
        // restores the 全国 label and all 18 goods.
        assertEquals("武侯区", text(main, R.id.address1));
        main.findViewById(R.id.part1).performClick();
        tap(main.findViewById(R.id.recyclerview3), "全国");
        main.findViewById(R.id.sure2).performClick();
        assertEquals("全国", text(goodsTab, R.id.start_area));
        waitUntil(() -> count(goods) == 18);
    }
}
