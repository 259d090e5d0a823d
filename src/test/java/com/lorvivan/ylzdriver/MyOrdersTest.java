/*
 * Tests the driver's order list in the order tab of MainActivity and the screens it launches:
 * deposit and fee payment, the cashier, photo proof of pickup and delivery, search, and the
 * shipper's evaluation. ordersTab() logs in, builds MainActivity into the shared main field,
 * switches to the tab and clears the activities started so far, so started() later returns only
 * the launches caused by a test's clicks. Status tabs are chosen through tab(), which waits for an
 * exact row count. Screens further along the path are built directly from the intent that the list
 * started, or from one made by hand.
 */
package com.lorvivan.ylzdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorvivan.ylzdriver.fragment.OrderFragment;
import com.lorvivan.ylzdriver.wxapi.WXPayEntryActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Reply;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * My orders by status, search, pay deposit and fee, cashier, photo proof of pickup and
 * delivery, the shipper's evaluation. Driver 13800000001 holds the seed's taken orders HY10019 (10),
 * HY10020 and HY10025 (9), HY10021 (3), HY10022 (4), HY10023 (5), HY10024 (7).
 */
public class MyOrdersTest extends AppTest {
    private static final String DRIVER = "13800000001";

    /**
     * Set by ordersTab(); started() reads it, so started() is only valid after ordersTab() has
     * run.
     */
    private MainActivity main;

    private OrderFragment ordersTab() throws Exception {
        login(DRIVER);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_order).performClick();
        // The tab asks for location permission as it shows.
        shadowOf(Looper.getMainLooper()).idle();
        // Discards everything launched while the main screen started up, so the first started()
        // belongs to the test's own click.
        shadowOf(main).clearNextStartedActivities();
        return fragment(main, OrderFragment.class);
    }

    private static RecyclerView rows(Fragment f) {
        return f.getView().findViewById(R.id.recyclerview);
    }

    /** Picks a status tab and waits for its rows. */
    private static RecyclerView tab(Fragment f, int radio, int count) {
        // The count has to match exactly, otherwise waitUntil keeps waiting. settle() then lets
        // the row bindings that are still pending finish.
        f.getView().findViewById(radio).performClick();
        RecyclerView rv = rows(f);
        waitUntil(() -> count(rv) == count);
        settle();
        return rv;
    }

    /** Pulls the refresh layout down (refresh) or up (load more), the list laid out whole. */
    private static void pull(Fragment f, boolean down) {
        row(rows(f), 0);
        // A positive drag pulls down and triggers a refresh; a negative one pulls up and triggers
        // load more.
        pull(f.getView().findViewById(R.id.refresh_layout), down ? 300 : -300);
    }

    private Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the proof screen, picks the images through the gallery's result listener. */
    private GetGoodsOkPictureActivity proofScreen(String orderId, String type, LocalMedia... picked) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetGoodsOkPictureActivity.class)
                .putExtra("orderId", orderId).putExtra("type", type);
        GetGoodsOkPictureActivity a = Robolectric.buildActivity(GetGoodsOkPictureActivity.class, intent).setup().get();
        if (picked.length > 0) {
            pick(row(a.mRecyclerView, 0), picked);
            // Drops the gallery activity that picking launched, so peekNextStartedActivity later
            // sees only the result screen.
            shadowOf(a).clearNextStartedActivities();
        }
        return a;
    }

    @Test
    public void ordersTabShowsEachStatusRefreshesAndLoadsMore() throws Exception {
        for (int i = 0; i < 20; i++) {
            // Copies of HY10020 get a new orderId and lose their id, so the store gives each copy
            // a fresh id. With the two seeded orders of that status (HY10020 and HY10025), the
            // pickup tab then holds 22 rows.
            JsonObject g = order("HY10020").deepCopy();
            g.remove("id");
            g.addProperty("orderId", "HY2" + i);
            server.store.insert("goods", g);
        }
        OrderFragment f = ordersTab();
        // The default tab's first page is capped at 20 rows, although more orders exist.
        waitUntil(() -> count(rows(f)) == 20);
        // Showing the tab requests fine location, as the idle call in ordersTab() let happen.
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // 待支付 asks status 10, and its refresh asks the same.
        RecyclerView rv = tab(f, R.id.radio6, 1);
        pull(f, true);
        settle();
        assertEquals(1, count(rv));
        assertTrue(text(row(rv, 0), R.id.which_status).startsWith("立即支付"));
        // 22 orders to pick up: a page of 20, then load more brings the last 2.
        tab(f, R.id.radio2, 20);
        pull(f, false);
        // Page 1 held 20 rows; load more fetches page 2, which has the remaining 2, for 22 in all.
        waitUntil(() -> count(rv) == 22);
        // Another tab starts again from its first page.
        tab(f, R.id.radio3, 1);
        // A failed load-more is asked again for the same page.
        List<String> pages = failGoodsList();
        pull(f, false);
        settle();
        pull(f, false);
        settle();
        // Both failed load-more pulls ask for page "2", so a failure does not advance the page
        // counter.
        assertEquals(Arrays.asList("2", "2"), pages);
    }

    @Test
    public void rowButtonsFollowTheOrderStatus() throws Exception {
        OrderFragment f = ordersTab();
        RecyclerView rv = tab(f, R.id.radio2, 2);
        assertEquals("确认取货", text(row(rv, 0), R.id.which_status));
        row(rv, 0).findViewById(R.id.which_status).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        Intent i = started();
        assertEquals(GetGoodsOkPictureActivity.class.getName(), i.getComponent().getClassName());
        // Type "0" marks proof of pickup, and "1" (below) marks proof of delivery.
        assertEquals("0", i.getStringExtra("type"));

        rv = tab(f, R.id.radio3, 1);
        assertEquals("确认送达", text(row(rv, 0), R.id.which_status));
        row(rv, 0).findViewById(R.id.which_status).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        i = started();
        assertEquals("HY10021", i.getStringExtra("orderId"));
        assertEquals("1", i.getStringExtra("type"));

        rv = tab(f, R.id.radio5, 1);
        // This tab's order offers no action, so the whole operation area is hidden.
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.operation_layout).getVisibility());

        rv = tab(f, R.id.radio6, 1);
        // Deposit 200 plus the service fee, as the pay screen will ask.
        assertEquals("立即支付261.53元", text(row(rv, 0), R.id.which_status));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.operation_layout).getVisibility());
        row(rv, 0).findViewById(R.id.which_status).performClick();
        i = started();
        assertEquals(DeliveryPayFeeActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("HY10019", i.getStringExtra("orderId"));
        // A tap on the row itself, not on its button, opens the order detail.
        row(rv, 0).performClick();
        assertEquals(OrderDetailActivity.class.getName(), started().getComponent().getClassName());

        // A status with no action in the list gets no button, not the one of the row reused.
        order("HY10019").addProperty("orderStatus", "2");
        rv = tab(f, R.id.radio1, 7);
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.operation_layout).getVisibility());
    }

    @Test
    public void rowCallsTextsAndNavigatesToTheShipper() throws Exception {
        RecyclerView rv = tab(ordersTab(), R.id.radio3, 1);
        View row = row(rv, 0);
        row.findViewById(R.id.phone).performClick();
        Intent i = started();
        assertEquals(Intent.ACTION_DIAL, i.getAction());
        // The shipper's phone of HY10021 goes into a dial intent; nothing is called directly.
        assertEquals("tel:13900000021", i.getDataString());
        row.findViewById(R.id.msg).performClick();
        assertEquals(Intent.ACTION_SENDTO, started().getAction());

        row.findViewById(R.id.start_to_map).performClick();
        // btn2 in the map choice dialog picks the map app; without its package installed, only a
        // toast shows and nothing starts.
        main.findViewById(R.id.btn2).performClick();
        assertEquals("您尚未安装腾讯地图", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        PackageInfo app = new PackageInfo();
        app.packageName = "com.tencent.map";
        // Registering a PackageInfo with the shadow package manager is enough for the app's
        // installed check to pass.
        shadowOf(main.getPackageManager()).installPackage(app);
        row.findViewById(R.id.end_to_map).performClick();
        main.findViewById(R.id.btn2).performClick();
        i = started();
        assertEquals("com.tencent.map", i.getPackage());
        assertTrue(i.getDataString().startsWith("qqmap://map/routeplan"));
    }

    @Test
    public void searchFindsTheDriversOrdersAndKeepsTheHistory() throws Exception {
        OrderFragment f = ordersTab();
        f.getView().findViewById(R.id.search_bg).performClick();
        Intent intent = started();
        // The intent started by the search bar is reused to build the search screen.
        SearchOrderActivity s = Robolectric.buildActivity(SearchOrderActivity.class, intent).setup().get();
        s.search_input.setText("HY1002");
        s.findViewById(R.id.search_btn).performClick();
        // HY10020..HY10025 are this driver's; other drivers' and open goods are not found.
        waitUntil(() -> s.recyclerView.getVisibility() == View.VISIBLE && s.orderTaskAdapter.getItemCount() == 6);
        // A key name of the goods info matches no order: only its values are searched.
        s.search_input.setText("weight");
        s.findViewById(R.id.search_btn).performClick();
        waitUntil(() -> s.empty_tv.getVisibility() == View.VISIBLE);

        // A new instance reads the saved history: two searches, with the most recent one,
        // "weight", in row 0.
        SearchOrderActivity again = Robolectric.buildActivity(SearchOrderActivity.class, intent).setup().get();
        assertEquals(2, again.historySearchAdapter.getItemCount());
        RecyclerView history = again.findViewById(R.id.history_recycler);
        assertEquals("weight", text(row(history, 0), R.id.search_data));
    }

    @Test
    public void payScreenEditsDepositAndHandsTheSumToTheCashier() throws Exception {
        login(DRIVER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliveryPayFeeActivity.class).putExtra("orderId", "HY10019");
        DeliveryPayFeeActivity pay = Robolectric.buildActivity(DeliveryPayFeeActivity.class, intent).setup().get();
        // The fee and the deposit arrive from the backend, so the button text is waited for.
        waitUntil(() -> pay.next_step.getText().toString().equals("需要支付261.53元"));
        assertEquals("200", pay.order_fee.getText().toString());
        assertEquals("61.53", pay.service_price.getText().toString());

        pay.delivery_price.performClick();
        ((EditText) popup().getContentView().findViewById(R.id.input_data)).setText("350.5");
        popup().getContentView().findViewById(R.id.next_step).performClick();
        // The new sum is 350.5 + 61.53 = 412.03, and the edited deposit is saved on the stored
        // order.
        waitUntil(() -> pay.next_step.getText().toString().equals("需要支付412.03元"));
        assertEquals("350.5", order("HY10019").get("deposit").getAsString());

        pay.next_step.performClick();
        Intent cashier = shadowOf(pay).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        // The cashier gets the sum as a string and the orderId to pay for.
        assertEquals("412.03", cashier.getStringExtra("money"));
        assertEquals("HY10019", cashier.getStringExtra("orderId"));

        // A service price that cannot be had is told.
        server.route("POST", "/prod-api/app/rules/app/getHYServicePrice", req -> {
            throw Reply.refuse(500, "服务器错误");
        });
        Robolectric.buildActivity(DeliveryPayFeeActivity.class, intent).setup();
        waitUntil(() -> "服务器错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cashierAsksPayInfoStaysOpenUnpaidAndClosesOnPayFinish() throws Exception {
        login(DRIVER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashierActivity.class)
                .putExtra("money", "261.53").putExtra("orderId", "HY10019");
        CashierActivity cashier = Robolectric.buildActivity(CashierActivity.class, intent).setup().get();
        assertEquals("261.53", cashier.pay_money.getText().toString());
        // Picks one pay method before paying.
        cashier.checkbox3.setChecked(true);
        cashier.next_step.performClick();
        waitUntil(() -> !server.store.table("payments").isEmpty());
        settle();
        JsonObject payment = server.store.table("payments").get(0);
        // The amount goes in fen: 261.53 × 100 = 26153. The payment stays unpaid and the cashier
        // stays open, since no pay result arrives.
        assertEquals(26153, payment.get("amount").getAsLong());
        assertEquals("unpaid", payment.get("state").getAsString());
        assertFalse(cashier.isFinishing());

        cashier.onBackPressed();
        // Back does not close the cashier at once; it asks first, and 继续支付 keeps it open.
        waitUntil(() -> withText(cashier.getWindow().getDecorView(), "退出支付") != null);
        withText(cashier.getWindow().getDecorView(), "继续支付").performClick();
        settle();
        assertFalse(cashier.isFinishing());

        // A WeChat pay result reaching the entry activity closes the cashier.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // An empty PayResp is enough; the test checks only that the cashier finishes, not the
        // payment outcome.
        entry.onResp(new PayResp());
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void pickupProofUploadsThePhotosAndMovesTheOrderOn() throws Exception {
        login(DRIVER);
        GetGoodsOkPictureActivity a = proofScreen("HY10020", "0", image("a.png"), image("b.png"));
        // Lets the delayed location work fill the address line before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(a.getString(R.string.standin_address), a.address_tv.getText().toString());
        assertEquals("确认取货", a.receive_btn.getText().toString());
        a.receive_btn.performClick();
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        // Pickup moves HY10020 from status 9 to 3. Both picked images are uploaded as files and
        // recorded on the order.
        assertEquals("3", status("HY10020"));
        assertEquals(2, order("HY10020").getAsJsonArray("pickupImgs").size());
        assertEquals(2, server.store.table("files").size());
        // The success screen is built from the intent the proof screen started, and the proof
        // screen then finishes.
        SendLocationOkActivity ok = Robolectric.buildActivity(SendLocationOkActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("取货成功", text(ok, R.id.title));
        assertTrue(a.isFinishing());
    }

    /** Pictures decoded as a device decodes them, so a damaged one fails to compress. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void proofTypeOneConfirmsDeliveryAndNeedsAPhoto() throws Exception {
        login(DRIVER);
        GetGoodsOkPictureActivity none = proofScreen("HY10021", "1");
        none.receive_btn.performClick();
        // With no pictures chosen, the tap stops at this toast.
        assertEquals("请上传最少一张凭证", ShadowToast.getTextOfLatestToast());

        // A picture that cannot be compressed ends the upload with a message.
        LocalMedia broken = image("broken.png");
        // 60 KiB of zero bytes is not a decodable image, so compressing it fails under native
        // graphics.
        Files.write(Paths.get(broken.getRealPath()), new byte[60 * 1024]);
        GetGoodsOkPictureActivity b = proofScreen("HY10021", "1", broken);
        b.receive_btn.performClick();
        // Waits for the progress dialog to close, which ends the failed upload.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("上传图片失败", ShadowToast.getTextOfLatestToast());
        // After the failure, HY10021 is still at status 3.
        assertEquals("3", status("HY10021"));

        GetGoodsOkPictureActivity a = proofScreen("HY10021", "1", image("c.png"));
        assertEquals("确认送达", a.receive_btn.getText().toString());
        a.receive_btn.performClick();
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        // Delivery proof moves HY10021 from 3 to 4, and the success screen's tips extra says 送达成功.
        assertEquals("4", status("HY10021"));
        assertEquals("送达成功", shadowOf(a).getNextStartedActivity().getStringExtra("tips"));
    }

    @Test
    public void viewEvaluationShowsTheShippersVerdictAndLabels() throws Exception {
        RecyclerView rv = tab(ordersTab(), R.id.radio4, 1);
        assertEquals("查看评价", text(row(rv, 0), R.id.which_status));
        row(rv, 0).findViewById(R.id.which_status).performClick();
        Intent intent = started();
        assertEquals("HY10022", intent.getStringExtra("orderId"));
        CustomerBlocKActivity c = Robolectric.buildActivity(CustomerBlocKActivity.class, intent).setup().get();
        // The evaluation screen lists three labels once it has loaded.
        waitUntil(() -> count(c.recyclerview1) == 3);
        // The verdict picks the face image by resource id.
        assertEquals(R.mipmap.icon_emoj3, shadowOf(c.iv_image.getDrawable()).getCreatedFromResId());
    }
}
