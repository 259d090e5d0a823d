/*
 * Drives the points mall and the goods mall under Robolectric against an in-process backend, whose
 * tables (consignees, redemptions, integrals, payments) the tests seed beforehand and read back
 * afterwards. Each test first sets up a driver with a chosen balance through driver(), then seeds
 * rows with address() or redemption(), opens a screen and clicks through it. It then waits on the
 * asynchronously loaded UI and asserts both the text shown and the rows the backend stored. The
 * seeding helpers read the driver's id from user(PHONE), so they only work after driver() has run.
 */
package com.lorvivan.ylzdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorvivan.ylzdriver.activity.GoodsDetailActivity;
import com.lorvivan.ylzdriver.fragment.MyDHFragment;
import com.lorvivan.ylzdriver.fragment.MyGoodsOrderFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Points mall and goods mall: points home, points history, exchanging a gift,
 * buying a product, my redemptions and my goods orders.
 */
public class MallTest extends AppTest {

    /** A new driver, with no orders that earn points. */
    private static final String PHONE = "13800000099";

    /** Logs the driver in, holding the given points. */
    private void driver(long points) throws Exception {
        // Login comes before the balance is written, so that user(PHONE) refers to the driver just
        // logged in. The balance goes straight into that stored user record, which the screens
        // load later and the tests read back after a spend.
        login(PHONE);
        user(PHONE).addProperty("integral", points);
    }

    /**
     * Seeds one consignee for the driver. The value "1" for istrue marks the default address and
     * "0" a non-default one; null makes Gson store a JSON null, which is the case of an address
     * that carries no istrue.
     */
    private void address(String address, String istrue) {
        JsonObject a = new JsonObject();
        a.addProperty("userId", user(PHONE).get("id").getAsLong());
        a.addProperty("contacts", "张三");
        a.addProperty("contactsnumber", "13900000001");
        a.addProperty("area", "四川省成都市");
        a.addProperty("address", address);
        a.addProperty("istrue", istrue);
        server.store.insert("consignees", a);
    }

    /**
     * The same string is stored as both price and integral, so one row serves as a money order
     * (mallType "1", shown with ￥) or as a points gift (mallType "2").
     */
    private void redemption(String mallType, String productName, String price, String state) {
        JsonObject r = new JsonObject();
        r.addProperty("userId", user(PHONE).get("id").getAsLong());
        r.addProperty("mallType", mallType);
        r.addProperty("productName", productName);
        r.addProperty("price", price);
        r.addProperty("integral", price);
        r.addProperty("address", "四川省成都市高新区二号");
        r.addProperty("state", state);
        server.store.insert("redemptions", r);
    }

    /**
     * Read again on each call, so the waits built on it see rows the backend adds after a click.
     */
    private List<JsonObject> redemptions() {
        return server.store.table("redemptions");
    }

    /** Opens the points mall and taps 兑换 on a gift row. */
    private ConfirmDHActivity exchange(int gift) {
        // The gift index picks a row in the mall's list: row 0 is the 300-point phone holder, and
        // row 3 is one that 1000 points do not cover.
        CoinActivity coin = Robolectric.buildActivity(CoinActivity.class).setup().get();
        row(coin.findViewById(R.id.recyclerview), gift).findViewById(R.id.duihuan).performClick();
        return nextScreen(coin, ConfirmDHActivity.class);
    }

    private static String addressShown(ConfirmDHActivity confirm) {
        // The address line is filled once the consignees load, which is why callers wait on its
        // content before acting.
        return confirm.databind.addressInfo.getText().toString();
    }

    @Test
    public void pointsHomeShowsPointsGiftsAndEntries() throws Exception {
        driver(1000);
        CoinActivity coin = Robolectric.buildActivity(CoinActivity.class).setup().get();
        RecyclerView gifts = coin.findViewById(R.id.recyclerview);
        View first = row(gifts, 0);
        // The points load asynchronously, so the number is waited for before the gift list is
        // checked.
        waitUntil(() -> "1000".equals(text(coin, R.id.coin_number)));
        assertEquals(4, count(gifts));
        assertEquals("车载手机支架", text(first, R.id.title));
        assertEquals("300积分", text(first, R.id.coin));
        open(coin, R.id.coin_rule, CoinRuleActivity.class);
        open(coin, R.id.coin_detail, CoinDetailActivity.class);
        coin.findViewById(R.id.my_duihuan).performClick();
        assertEquals("我的兑换", text(nextScreen(coin, MyDHActivity.class), R.id.title));
        // A fractional balance must be shown as 12.3 rather than cut to a whole number. A fresh
        // activity is needed because the first one has already loaded its points.
        user(PHONE).addProperty("integral", 12.3);
        CoinActivity again = Robolectric.buildActivity(CoinActivity.class).setup().get();
        waitUntil(() -> "12.3".equals(text(again, R.id.coin_number)));
    }

    @Test
    public void pointsHistoryListsWhatARedemptionSpent() throws Exception {
        driver(1000);
        JsonObject spent = new JsonObject();
        spent.addProperty("userId", user(PHONE).get("id").getAsLong());
        // A spend is stored as a negative integral and shown with its own minus sign, as "-300积分".
        spent.addProperty("integral", -300);
        spent.addProperty("integralType", 3);
        spent.addProperty("remark", "兑换车载手机支架");
        spent.addProperty("createTime", "2024-05-01 10:00:00");
        server.store.insert("integrals", spent);
        JsonObject earned = new JsonObject();
        earned.addProperty("userId", user(PHONE).get("id").getAsLong());
        earned.addProperty("integral", 20);
        earned.addProperty("integralType", 1);
        // This record's createTime is earlier than the spend's, and it is expected as row 1, so
        // the list puts the later record first.
        earned.addProperty("createTime", "2024-04-01 10:00:00");
        server.store.insert("integrals", earned);
        CoinDetailActivity detail = Robolectric.buildActivity(CoinDetailActivity.class).setup().get();
        View first = row(detail.databind.recyclerview, 0);
        assertEquals("兑换车载手机支架", text(first, R.id.tv_title));
        assertEquals("-300积分", text(first, R.id.tv_score));
        assertEquals("2024-05-01 10:00:00", text(first, R.id.tv_time));
        // A positive amount gets a "+" added in front: 20 becomes "+20积分".
        assertEquals("+20积分", text(row(detail.databind.recyclerview, 1), R.id.tv_score));
    }

    @Test
    public void exchangeAGiftToAChosenAddress() throws Exception {
        driver(1000);
        address("武侯区一号", "0");
        address("高新区二号", "1");
        ConfirmDHActivity confirm = exchange(0);
        // With one address marked istrue "1", the confirm screen preselects that address without
        // the user choosing.
        waitUntil(() -> addressShown(confirm).contains("高新区二号"));
        confirm.databind.addressLayout.performClick();
        CoinChooseAddressActivity choose = nextScreen(confirm, CoinChooseAddressActivity.class);
        // Row 1 here is the 武侯区一号 consignee, as the address check below shows.
        row(choose.databind.recyclerview, 1).performClick();
        assertTrue(choose.isFinishing());
        // Robolectric does not deliver activity results by itself, so the chooser's result intent
        // is handed to the confirm screen's onActivityResult by hand.
        shadowOf(confirm).receiveResult(choose.getIntent(), Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertTrue(addressShown(confirm).contains("武侯区一号"));
        confirm.databind.nextStep.performClick();
        waitUntil(confirm::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // The gift costs 300, so 1000 − 300 leaves 700. The spend is logged as the first integrals
        // row with −300.
        assertEquals(700, user(PHONE).get("integral").getAsLong());
        assertEquals(-300, server.store.table("integrals").get(0).get("integral").getAsLong());
        // The stored address joins area and street: "四川省成都市" + "武侯区一号".
        assertEquals("四川省成都市武侯区一号", redemptions().get(0).get("address").getAsString());
        // A gift redemption starts at state "1", the state that the my-redemptions screen shows as
        // 待发货.
        assertEquals("1", redemptions().get(0).get("state").getAsString());
    }

    @Test
    public void buyAProductFromTheGoodsMallLeavesAnUnpaidOrder() throws Exception {
        driver(1000);
        address("高新区二号", "1");
        // The goods mall is reached from the business hub screen rather than being built directly,
        // so that the hub's entry button is tested too.
        BusinessBillActivity hub = Robolectric.buildActivity(BusinessBillActivity.class).setup().get();
        GoodsMallActivity mall = open(hub, R.id.goods_mall, GoodsMallActivity.class);
        View first = row(mall.findViewById(R.id.recyclerview), 0);
        assertEquals("货车座椅坐垫", text(first, R.id.title));
        first.performClick();
        GoodsDetailActivity detail = nextScreen(mall, GoodsDetailActivity.class);
        waitUntil(() -> "货车座椅坐垫".equals(detail.databind.goodsTitle.getText().toString()));
        assertEquals("89.9", detail.databind.priceTv.getText().toString());
        assertEquals(1, detail.databind.banner.getRealCount());
        // The product description is HTML loaded into the WebView through loadDataWithBaseURL, so
        // the test checks the data that was passed in.
        assertTrue(shadowOf(detail.databind.detailView).getLastLoadDataWithBaseURL().data.contains("四季通用透气坐垫"));
        detail.databind.buyBtn.performClick();
        // buyBtn opens the options sheet, and add_tv raises the quantity from 1 to 2 before sure2
        // confirms.
        detail.findViewById(R.id.add_tv).performClick();
        ConfirmDHActivity confirm = open(detail, R.id.sure2, ConfirmDHActivity.class);
        // Total = unit price × quantity: 89.9 × 2 = 179.8.
        assertEquals("共2件合计：￥179.8", confirm.databind.buyPrice.getText().toString());
        waitUntil(() -> addressShown(confirm).contains("高新区二号"));
        confirm.databind.nextStep.performClick();
        waitUntil(() -> !server.store.table("payments").isEmpty());
        // Lets the reply to the payment request finish before the stored rows are read.
        settle();
        JsonObject order = redemptions().get(0);
        assertEquals("179.8", order.get("price").getAsString());
        // No size or material was tapped, so the sheet's preselected options 标准款 and 亚麻 are what
        // get sent.
        assertEquals("标准款", order.get("size").getAsString());
        assertEquals("亚麻", order.get("material").getAsString());
        assertEquals("0", order.get("state").getAsString());
        // The payment amount is in fen: 179.8 yuan × 100 = 17980. The order stays at state "0" and
        // the payment stays unpaid, because no pay sheet completes in the test.
        assertEquals(17980, server.store.table("payments").get(0).get("amount").getAsLong());
        assertEquals("unpaid", server.store.table("payments").get(0).get("state").getAsString());
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void myRedemptionsByStateAndMyGoodsOrders() throws Exception {
        driver(1000);
        redemption("2", "车载手机支架", "300", "1");
        redemption("1", "货车座椅坐垫", "89.9", "1");
        // mallType "2" limits the list to gift redemptions, so only the first of the two seeded
        // rows appears.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyDHActivity.class).putExtra("mallType", "2");
        MyDHActivity mine = Robolectric.buildActivity(MyDHActivity.class, intent).setup().get();
        View first = row(mine.findViewById(R.id.recyclerview), 0);
        assertEquals(1, count(mine.findViewById(R.id.recyclerview)));
        assertEquals("车载手机支架", text(first, R.id.goods_name));
        assertEquals("待发货", text(first, R.id.ready_send_tv));
        first.findViewById(R.id.modify_address).performClick();
        // The edit screen receives the redemption's id, which is "1" for the first row inserted.
        assertEquals("1", nextScreen(mine, AddAddressActivity.class).getIntent().getStringExtra("id"));
        // The 已发货 tab swaps in a new fragment whose type argument is "2"; both seeded rows are at
        // state "1", so this tab is empty.
        mine.findViewById(R.id.state_sent).performClick();
        settle();
        MyDHFragment sent = (MyDHFragment) mine.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("2", sent.getArguments().getString("type"));
        assertEquals(0, sent.databind.recyclerview.getAdapter().getItemCount());

        // The same intent is reused with mallType "1", which makes the screen host the goods-order
        // fragment instead of the gift list.
        intent.putExtra("mallType", "1");
        MyDHActivity orders = Robolectric.buildActivity(MyDHActivity.class, intent).setup().get();
        View order = row(orders.findViewById(R.id.recyclerview), 0);
        assertTrue(orders.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MyGoodsOrderFragment);
        assertEquals("货车座椅坐垫", text(order, R.id.goods_name));
        assertEquals("￥89.9", text(order, R.id.sub_jifen));
    }

    // Rule: the backend refuses a gift the points do not cover, and nothing is spent.
    @Test
    public void giftIsRefusedWhenPointsDoNotCoverIt() throws Exception {
        driver(1000);
        address("高新区二号", "1");
        // Gift row 3 costs more than the 1000 points held, so the backend refuses it.
        ConfirmDHActivity confirm = exchange(3);
        waitUntil(() -> addressShown(confirm).contains("高新区二号"));
        confirm.databind.nextStep.performClick();
        // String.valueOf keeps the check from throwing while no toast exists yet, when the latest
        // toast text is null.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("积分不足"));
        assertFalse(confirm.isFinishing());
        assertEquals(1000, user(PHONE).get("integral").getAsLong());
        assertTrue(redemptions().isEmpty());
    }

    // Rule: the price goes in fen, the same on a second try after the pay sheet did not open.
    @Test
    public void priceIsSentInFenOnEveryTry() throws Exception {
        driver(1000);
        address("高新区二号", "1");
        // The intent is built with the extras the goods detail screen would send: the product 11
        // record, size, material, quantity "2" and total "179.8".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmDHActivity.class)
                .putExtra("data", server.store.byId("products", 11).toString()).putExtra("mallType", "1")
                .putExtra("size", "加宽款").putExtra("material", "冰丝").putExtra("number", "2").putExtra("price", "179.8");
        ConfirmDHActivity confirm = Robolectric.buildActivity(ConfirmDHActivity.class, intent).setup().get();
        waitUntil(() -> addressShown(confirm).contains("高新区二号"));
        confirm.databind.nextStep.performClick();
        // Each click creates a redemption row, so the row count shows how many tries reached the
        // backend.
        waitUntil(() -> redemptions().size() == 1);
        confirm.databind.nextStep.performClick();
        waitUntil(() -> redemptions().size() == 2);
        // The second try must store the same 179.8 as the first. A price converted in place on the
        // first try, for example to 17980, would show up here.
        assertEquals("179.8", redemptions().get(1).get("price").getAsString());
    }

    // Rule: with no default address (istrue "1") none is taken, and the user must choose one; one
    // with no istrue at all opens for editing as not default.
    @Test
    public void withoutADefaultAddressTheUserMustChoose() throws Exception {
        driver(1000);
        address("武侯区一号", "0");
        address("高新区二号", null);
        ConfirmDHActivity confirm = exchange(0);
        // The list loads, but no address holds istrue "1", so none is filled in.
        settle();
        assertFalse(addressShown(confirm).contains("武侯区一号"));
        confirm.databind.nextStep.performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        settle();
        // Without an address, the click stops at the toast and sends nothing, so no redemption row
        // is created.
        assertTrue(redemptions().isEmpty());
        confirm.databind.addressLayout.performClick();
        CoinChooseAddressActivity choose = nextScreen(confirm, CoinChooseAddressActivity.class);
        // Row 1 is meant to be the consignee stored with a null istrue; its edit switch must come
        // up unchecked.
        row(choose.databind.recyclerview, 1).findViewById(R.id.edit).performClick();
        assertFalse(nextScreen(choose, AddNewReceiveAddress1Activity.class).databind.scView.isChecked());
    }
}
