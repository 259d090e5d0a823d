/*
 * Tests the driver's goods tab on the main screen and the screens it leads to, against the
 * in-process backend: filters, areas and sorting, paging by pulling up and down, taking orders,
 * order detail actions, follows, browse history, order-taking settings and real-name
 * certification. goodsTab logs a new driver in, builds MainActivity and waits for the expected
 * number of open orders. It also sets the controller, main, tab and userId fields that the other
 * helpers read, so it runs first in every test. Expected counts, prices and areas come from the
 * backend's seeded goods, and some tests change the store or override a route before the tab
 * loads.
 */
package com.lorvivan.ylzdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvivan.ylzdriver.activity.AuthenActivity;
import com.lorvivan.ylzdriver.databinding.ActivityAuthenBinding;
import com.lorvivan.ylzdriver.fragment.IndexFragment;
import com.lorvivan.ylzdriver.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.Reply;

/** The goods tab, taking orders, order detail, follows, history, settings, certification. */
public class GoodsSourceTest extends AppTest {

    /**
     * Kept so that tests can pause and resume MainActivity, which makes the tab and the Mine page
     * fetch the certification status again.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private View tab;
    /**
     * Backend id of the logged-in driver, used to find the goods and collections rows that the
     * app's requests wrote.
     */
    private long userId;

    /** Logs a new driver in and opens the main screen on the goods tab, with the open goods listed. */
    private void goodsTab(int open) throws Exception {
        // login returns the token, and the backend's user row for that token gives the id.
        userId = server.store.userByToken(login("13700000001")).get("id").getAsLong();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        tab = fragment(main, IndexFragment.class).getView();
        // Waits for exactly `open` rows; if the count never matches, waitUntil fails after 15
        // seconds.
        waitUntil(() -> count(goods()) == open);
    }

    /**
     * Looked up through tab on each call, so it always returns the list inside the goods tab's
     * current view.
     */
    private RecyclerView goods() {
        return tab.findViewById(R.id.recyclerview);
    }

    /** Ticks the named options (length, style, loading day, whole or shared) in the goods tab's filter sheet. */
    private void filter(String... labels) {
        // The filter sheet opens in main's window, which is where tick looks for its option lists
        // before confirming.
        tab.findViewById(R.id.selected_layout).performClick();
        tick(main, labels);
    }

    /**
     * Rows show length|style and whole or shared. Filtering 9米6 with 厢式 leaves 3 rows. The sort
     * popup's lay1 is distance order, with 5600 first and 3000 third; lay2 swaps those two ends.
     */
    @Test
    public void goodsTabListsFiltersAndSorts() throws Exception {
        goodsTab(18);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.notification_tips).getVisibility());
        assertEquals("今日成渝高速部分路段养护施工，请提前规划路线", text(tab, R.id.notifi_tv));
        View first = row(goods(), 0);
        assertEquals("小面包|厢式", text(first, R.id.car_style));
        assertEquals("拼车", text(first, R.id.car_model));

        filter("9米6", "厢式");
        waitUntil(() -> count(goods()) == 3);
        for (int i = 0; i < 3; i++) assertEquals("9米6|厢式", text(row(goods(), i), R.id.car_style));

        tab.findViewById(R.id.order_layout).performClick();
        // The sort menu is a PopupWindow, so its options are found through the latest popup's
        // content view and not through the activity.
        popup().getContentView().findViewById(R.id.lay1).performClick();
        assertEquals("距离排序", text(tab, R.id.tvSort));
        waitUntil(() -> price(goods(), 0).equals("5600"));
        assertEquals("3000", price(goods(), 2));
        tab.findViewById(R.id.order_layout).performClick();
        popup().getContentView().findViewById(R.id.lay2).performClick();
        waitUntil(() -> price(goods(), 0).equals("3000"));
        assertEquals("5600", price(goods(), 2));
    }

    /**
     * The filters stack: destination 绵阳市 leaves 3 rows, 明天 leaves 2, start area 四川省 leaves 1
     * (1800, to 绵阳市游仙区), and 拼车 leaves none, which shows the empty view.
     */
    @Test
    public void eachFilterFieldNarrowsTheList() throws Exception {
        goodsTab(18);
        area(main, tab.findViewById(R.id.country_layout), "四川省", "绵阳市");
        assertEquals("绵阳市", text(tab, R.id.end_area));
        waitUntil(() -> count(goods()) == 3);
        filter("明天");
        waitUntil(() -> count(goods()) == 2);
        // Picking the province again at the city level selects the whole province, because area()
        // relies on the province being listed first among the cities.
        area(main, tab.findViewById(R.id.location_layout), "四川省", "四川省");
        assertEquals("四川省", text(tab, R.id.start_area));
        waitUntil(() -> count(goods()) == 1);
        assertEquals("1800", price(goods(), 0));
        assertEquals("绵阳市游仙区", text(row(goods(), 0), R.id.end_address));
        filter("拼车");
        waitUntil(() -> count(goods()) == 0);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ivEmpty).getVisibility());
    }

    /**
     * Five copies of HY10001 make 23 open orders. The first page shows 20, pulling up adds the
     * other 3, and pulling down refreshes back to 20. Each later change starts again from page 1.
     */
    @Test
    public void loadMoreAppendsTheNextPageAndRefreshStartsAgain() throws Exception {
        JsonObject seed = order("HY10001");
        for (int i = 1; i <= 5; i++) {
            JsonObject copy = seed.deepCopy();
            // The id is dropped so that insert gives each copy a row of its own; the orderIds run
            // from HY20001 to HY20005.
            copy.remove("id");
            copy.addProperty("orderId", "HY2000" + i);
            server.store.insert("goods", copy);
        }
        goodsTab(20);
        RecyclerView rv = goods();
        View refresh = tab.findViewById(R.id.refresh_layout);
        // Scrolling to the end first lets the upward drag load the next page; scrolling back to
        // the top lets the downward drag refresh.
        rv.scrollBy(0, 100000);
        pull(refresh, -300);
        waitUntil(() -> count(rv) == 23);
        rv.scrollBy(0, -100000);
        pull(refresh, 300);
        waitUntil(() -> count(rv) == 20);

        // A sort, a taken order (HY10002, to 绵阳) or a new area after loading more starts again at page 1.
        loadMore(rv, refresh, 23);
        tab.findViewById(R.id.order_layout).performClick();
        popup().getContentView().findViewById(R.id.lay2).performClick();
        waitUntil(() -> count(rv) == 20);
        loadMore(rv, refresh, 23);
        // Taking the first row removes one open order: 23 − 1 = 22, shown as 20 on page 1 and 22
        // after loading more.
        row(rv, 0).findViewById(R.id.receive_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        waitUntil(() -> count(rv) == 20);
        loadMore(rv, refresh, 22);
        // Only 2 orders go to 绵阳市, so the new area gives a single short page.
        area(main, tab.findViewById(R.id.country_layout), "四川省", "绵阳市");
        waitUntil(() -> count(rv) == 2);

        // A failed load asks for the same page again next time.
        List<String> asked = failGoodsList();
        // Both failed loads ask for page "2", which shows that the page number advances only when
        // a load succeeds.
        loadMore(rv, refresh, 2);
        settle();
        loadMore(rv, refresh, 2);
        settle();
        assertEquals(Arrays.asList("2", "2"), asked);
    }

    /** Scrolls the goods list to its end, pulls up for the next page and waits for the rows. */
    private static void loadMore(RecyclerView rv, View refresh, int rows) {
        rv.scrollBy(0, 100000);
        pull(refresh, -300);
        waitUntil(() -> count(rv) == rows);
    }

    /**
     * Two orders whose carInfo has carModel as the text "2" or no carModel at all must still list,
     * as 拼车 and 整车 in the goods tab and in the browse history.
     */
    @Test
    public void ordersWhoseCarModelIsTextOrMissingStillList() throws Exception {
        JsonArray list = new JsonArray();
        for (String car : new String[]{"{\"carLength\":\"9米6\",\"carType\":\"厢式\",\"carModel\":\"2\"}", "{\"carLength\":\"4米2\"}"}) {
            JsonObject o = new JsonObject();
            // The ids are HY30000 and HY30001, because list.size() is read before each add.
            o.addProperty("orderId", "HY3000" + list.size());
            o.addProperty("carInfo", car);
            o.addProperty("goodsInfo", "{}");
            o.add("addressList", new JsonArray());
            list.add(o);
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        // Both routes answer with the same two-order page, so goodsTab waits for 2 rows and the
        // history shows the same 2.
        server.route("POST", "/prod-api/driver/list", req -> Reply.ok(0, page));
        server.route("GET", "/prod-api/driver/getBrowseList", req -> Reply.ok(0, page));
        goodsTab(2);
        assertEquals("拼车", text(row(goods(), 0), R.id.car_model));
        assertEquals("整车", text(row(goods(), 1), R.id.car_model));

        FindGoodsActivity history = open(main, R.id.find_goods_record, FindGoodsActivity.class);
        waitUntil(() -> count(history.recyclerView) == 2);
        assertEquals("9米6|厢式", text(row(history.recyclerView, 0), R.id.car_style));
        assertEquals("拼车", text(row(history.recyclerView, 0), R.id.car_model));
        assertEquals("整车", text(row(history.recyclerView, 1), R.id.car_model));
    }

    /**
     * Taking row 0 stores this driver on the backend row with status "10", opens the fee page with
     * that orderId, drops the list to 17, and the fee page then shows the order's orderSum.
     */
    @Test
    public void takingAnOrderOpensTheFeePageAndTheOrderLeavesTheList() throws Exception {
        goodsTab(18);
        row(goods(), 0).findViewById(R.id.receive_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        // peek leaves the intent in place, so the getNextStartedActivity call on the next line
        // still receives it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent fee = shadowOf(main).getNextStartedActivity();
        assertEquals(DeliveryPayFeeActivity.class.getName(), fee.getComponent().getClassName());
        String orderId = fee.getStringExtra("orderId");
        List<JsonObject> taken = server.store.where("goods", g -> g.has("driverId") && g.get("driverId").getAsLong() == userId);
        assertEquals(1, taken.size());
        assertEquals(orderId, taken.get(0).get("orderId").getAsString());
        assertEquals("10", status(orderId));
        waitUntil(() -> count(goods()) == 17);

        DeliveryPayFeeActivity pay = Robolectric.buildActivity(DeliveryPayFeeActivity.class, fee).setup().get();
        waitUntil(() -> text(pay, R.id.price_fee).equals(taken.get(0).get("orderSum").getAsString()));
    }

    /**
     * The order's backend status is changed after the list loaded. Confirming the take must then
     * start nothing and leave the order without this driver.
     */
    @Test
    public void anOrderTakenMeanwhileOpensNothing() throws Exception {
        goodsTab(18);
        View first = row(goods(), 0);
        first.performClick();
        // This consumes the detail intent from the row tap, so the null check below sees only what
        // taking the order might start.
        String orderId = shadowOf(main).getNextStartedActivity().getStringExtra("orderId");
        order(orderId).addProperty("orderStatus", "9");
        first.findViewById(R.id.receive_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        settle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(server.store.where("goods", g -> g.has("driverId") && g.get("driverId").getAsLong() == userId).isEmpty());
    }

    /** Opens the detail of the list row pos, loaded. */
    private OrderDetailActivity detail(int pos) {
        row(goods(), pos).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // A non-empty service_money is taken as the sign that the detail reply has been applied to
        // the screen.
        waitUntil(() -> d.service_money.getText().length() > 0);
        return d;
    }

    /**
     * Row 2 is HY10001. The test checks that copy puts the order id on the clipboard, the phone
     * icon dials the shipper, sharing to WeChat shows the unsupported toast, and evaluate passes
     * the orderId. next_step takes the order, opens the fee page and finishes the detail screen.
     */
    @Test
    public void orderDetailCopiesDialsSharesAndTakesTheOrder() throws Exception {
        goodsTab(18);
        OrderDetailActivity d = detail(2);
        assertEquals("HY10001", d.order_id_tv.getText().toString());
        assertEquals("钢材、20吨、15方", d.order_info.getText().toString());
        assertEquals("李先生", d.name.getText().toString());
        assertEquals("成都市武侯区", d.zhuan_area.getText().toString());

        d.copy_tv.performClick();
        ClipboardManager clip = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HY10001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());
        d.phone_iv.performClick();
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
        d.share.performClick();
        popup().getContentView().findViewById(R.id.wechat_share).performClick();
        assertEquals("手机上微信版本不支持分享到朋友圈", ShadowToast.getTextOfLatestToast());
        d.customer_evaluate.performClick();
        assertEquals("HY10001", shadowOf(d).getNextStartedActivity().getStringExtra("orderId"));

        d.next_step.performClick();
        waitUntil(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent fee = shadowOf(d).getNextStartedActivity();
        assertEquals(DeliveryPayFeeActivity.class.getName(), fee.getComponent().getClassName());
        assertEquals("HY10001", fee.getStringExtra("orderId"));
        assertTrue(d.isFinishing());
        assertEquals("10", status("HY10001"));
    }

    /**
     * Rows of the backend's collections table that belong to this driver, meaning the orders they
     * follow.
     */
    private List<JsonObject> follows() {
        return server.store.where("collections", r -> r.get("userId").getAsLong() == userId);
    }

    @Test
    public void followAndUnfollowAreKeptByTheBackend() throws Exception {
        goodsTab(18);
        OrderDetailActivity d = detail(2);
        // The follow and unfollow marks switch at once, before the backend is checked, and the
        // backend row catches up later.
        d.guanzhu.performClick();
        assertEquals(View.VISIBLE, d.guanzhu_ok.getVisibility());
        waitUntil(() -> follows().size() == 1);
        assertEquals(d.orderId, follows().get(0).get("orderId").getAsString());
        d.guanzhu_ok.performClick();
        assertEquals(View.VISIBLE, d.guanzhu.getVisibility());
        waitUntil(() -> follows().isEmpty());
    }

    /**
     * Opening row 0 records a browse, and following row 1 records a follow. History lists both
     * orders, with the one browsed first in row 1; already_watch narrows the list to the followed
     * order.
     */
    @Test
    public void historyListsBrowsedAndFollowedOrders() throws Exception {
        goodsTab(18);
        String seen = detail(0).orderId;
        OrderDetailActivity followed = detail(1);
        followed.guanzhu.performClick();
        waitUntil(() -> follows().size() == 1);

        tab.findViewById(R.id.find_goods_record).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FindGoodsActivity.class.getName(), intent.getComponent().getClassName());
        FindGoodsActivity history = Robolectric.buildActivity(FindGoodsActivity.class, intent).setup().get();
        waitUntil(() -> count(history.recyclerView) == 2);
        // A history row's receive_btn opens that order's detail, so the orderId in the intent
        // identifies the row.
        row(history.recyclerView, 1).findViewById(R.id.receive_btn).performClick();
        assertEquals(seen, shadowOf(history).getNextStartedActivity().getStringExtra("orderId"));

        history.already_watch.performClick();
        waitUntil(() -> count(history.recyclerView) == 1);
        row(history.recyclerView, 0).findViewById(R.id.receive_btn).performClick();
        assertEquals(followed.orderId, shadowOf(history).getNextStartedActivity().getStringExtra("orderId"));
    }

    /**
     * Choosing same-city shows the settings entry. The distance popup lists 6 choices, with white
     * text on the selected one; tapping 20公里以内 (row 3) moves the white to that row and gives row 0
     * #333333. delete closes the popup.
     */
    @Test
    public void orderTakingSettingsOpenAndShowTheirChoices() throws Exception {
        goodsTab(18);
        tab.findViewById(R.id.same_city_rb).performClick();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.get_order_setting).getVisibility());
        tab.findViewById(R.id.receive_setting).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ReceiveSettingActivity.class.getName(), intent.getComponent().getClassName());
        ReceiveSettingActivity settings = Robolectric.buildActivity(ReceiveSettingActivity.class, intent).setup().get();

        settings.chooseDistance.performClick();
        PopupWindow popup = popup();
        RecyclerView distances = popup.getContentView().findViewById(R.id.recyclerview);
        assertEquals(6, count(distances));
        assertEquals(Color.WHITE, ((TextView) row(distances, 0).findViewById(R.id.distance_tv)).getCurrentTextColor());
        tap(distances, "20公里以内");
        assertEquals(Color.WHITE, ((TextView) row(distances, 3).findViewById(R.id.distance_tv)).getCurrentTextColor());
        assertEquals(Color.parseColor("#333333"), ((TextView) row(distances, 0).findViewById(R.id.distance_tv)).getCurrentTextColor());
        popup.getContentView().findViewById(R.id.delete).performClick();
        assertFalse(popup.isShowing());

        settings.listenOrderLayout.performClick();
        Intent listen = shadowOf(settings).getNextStartedActivity();
        ListenningOrderActivity l = Robolectric.buildActivity(ListenningOrderActivity.class, listen).setup().get();
        assertTrue(withText(l.getWindow().getDecorView(), "语音播报新订单") != null);
        settings.trafficToolLayout.performClick();
        Intent tool = shadowOf(settings).getNextStartedActivity();
        assertEquals(CurrentTrafficToolActivity.class.getName(), tool.getComponent().getClassName());
        // setup() is called only to check that the screen starts without throwing.
        Robolectric.buildActivity(CurrentTrafficToolActivity.class, tool).setup();
    }

    /**
     * Mine's go_auth and the goods tab's banner both open AuthenActivity. Submitting a name, an ID
     * ending in a lower-case x and three photos finishes the screen, sets isautonym to 3 and
     * stores the uploaded URLs; after a resume, both the banner and Mine show 审核中.
     */
    @Test
    public void certificationSendsNameIdAndPhotosAndTheBannerShowsUnderReview() throws Exception {
        goodsTab(18);
        main.findViewById(R.id.tab_mine).performClick();
        fragment(main, MineFragment.class).getView().findViewById(R.id.go_auth).performClick();
        assertEquals(AuthenActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        assertEquals(View.VISIBLE, tab.findViewById(R.id.is_auth).getVisibility());
        waitUntil(() -> text(tab, R.id.auth_btn).equals("去认证"));
        tab.findViewById(R.id.is_auth).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthenActivity.class.getName(), intent.getComponent().getClassName());
        AuthenActivity auth = Robolectric.buildActivity(AuthenActivity.class, intent).setup().get();
        ActivityAuthenBinding b = auth.databind;
        b.etName.setText("张三");
        b.etIdCard.setText("51010719900101123x");
        // pick() resets the gallery's repeat-open guard, so these three picks in a row each open
        // the gallery.
        pick(b.ivIdFront, image("front"));
        pick(b.ivIdBack, image("back"));
        pick(b.ivDrivingLicence, image("licence"));
        b.submit.performClick();
        waitUntil(auth::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());

        JsonObject user = server.store.byId("users", userId);
        assertEquals(3, user.get("isautonym").getAsInt());
        JsonObject sent = user.getAsJsonObject("certification");
        assertEquals("张三", sent.get("realName").getAsString());
        // The ID was typed with a lower-case x and arrives upper-cased.
        assertEquals("51010719900101123X", sent.get("idCard").getAsString());
        for (String k : new String[]{"idCardFrontImg", "idCardBackImg", "drivingLicenceImg"}) {
            assertTrue(sent.get(k).getAsString().startsWith(server.baseUrl() + "files/"));
        }
        // Pausing and resuming makes the screens fetch the user again, which is how the new status
        // reaches the banner.
        controller.pause().resume();
        waitUntil(() -> text(tab, R.id.auth_btn).equals("审核中"));
        waitUntil(() -> text(fragment(main, MineFragment.class).getView(), R.id.go_auth).equals("审核中"));
    }

    /**
     * The checks run in order: empty name, then a 10-digit ID, then missing photos, each with its
     * own toast and none reaching the backend. A backend status of 2 shows 已拒绝重新实名认证, and 1 hides
     * the banner.
     */
    @Test
    public void certificationChecksItsFieldsAndTheBannerFollowsTheStatus() throws Exception {
        goodsTab(18);
        // Built without an intent, because the login done by goodsTab already supplies the token
        // for its requests.
        AuthenActivity auth = Robolectric.buildActivity(AuthenActivity.class).setup().get();
        ActivityAuthenBinding b = auth.databind;
        b.submit.performClick();
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        b.etName.setText("张三");
        b.etIdCard.setText("5101071990");
        b.submit.performClick();
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        b.etIdCard.setText("510107199001011234");
        pick(b.ivIdFront, image("front"));
        b.submit.performClick();
        assertEquals("请上传全部证件照片", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(server.store.byId("users", userId).has("certification"));

        server.store.byId("users", userId).addProperty("isautonym", 2);
        controller.pause().resume();
        waitUntil(() -> text(tab, R.id.auth_btn).equals("已拒绝重新实名认证"));
        server.store.byId("users", userId).addProperty("isautonym", 1);
        controller.pause().resume();
        waitUntil(() -> tab.findViewById(R.id.is_auth).getVisibility() == View.GONE);
    }
}
