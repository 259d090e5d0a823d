/*
 * Robolectric tests of the wallet and pay screens, mostly logged in as the seed driver PHONE,
 * checking both screen text and the backend store (balance, bills and Alipay binding rows). The
 * call helper sends direct HTTP requests as the driver, which lets a test set or verify the pay
 * password outside the UI; it needs `token` to be assigned from login first. bill writes rows
 * straight into the bills table so the monthly and weekly views have known data. Small helpers
 * type into et_verify fields, read toasts and dialog tips, and walk view trees. The last tests
 * cover the rules: password format and matching, withdraw limits and the five-try lock with SMS
 * retrieval.
 */
package com.lorvivan.ylzdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvivan.ylzdriver.activity.PasswordSettingActivity;
import com.lorvivan.ylzdriver.activity.PaySettingActivity;
import com.lorvivan.ylzdriver.activity.RetrievalPasswordActivity;
import com.lorvivan.ylzdriver.app.CSApplication;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import backend.AccountApi;
import backend.Reply;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Wallet and pay: balance, withdraw to Alipay, pay password, recharge, bank cards,
 * monthly bill, bill statistics, deposit; then the rules they rest on.
 */
public class WalletTest extends AppTest {

    /** The seed driver, holding a balance of 356.5 yuan and no pay password. */
    private static final String PHONE = "13800000001";
    /**
     * Set from login(PHONE) in the tests that use call and sent as the Authorization header; it
     * stays null in the others.
     */
    private String token;

    @Before
    public void forgetUser() {
        // Cached user info is cleared before each test, so a wait on getUserInfos() != null passes
        // only after the screen under test has loaded it.
        CSApplication.setUserInfos(null);
    }

    /** Calls the backend as the logged-in driver (POST when json is given, a form when it is no JSON object); answers the envelope code. */
    private int call(String path, String json) throws Exception {
        // A null json makes a GET request.
        Request.Builder b = new Request.Builder().url(server.baseUrl() + path).header("Authorization", token);
        // The body counts as JSON when it starts with "{", otherwise as a form, for example
        // "payPassword=135790".
        if (json != null) b.post(RequestBody.create(json, MediaType.parse(json.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded")));
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            // Returns the reply's "code" field: 200 on success, and 500 as the lock test expects
            // while the account is locked.
            return new JSONObject(r.body().string()).getInt("code");
        }
    }

    /**
     * Inserts a bill for the seed driver; amount is a signed string, negative for payouts, and
     * createTime uses "yyyy-MM-dd HH:mm:ss".
     */
    private void bill(String time, String amount, String remark) {
        JsonObject b = new JsonObject();
        b.addProperty("userId", user(PHONE).get("id").getAsLong());
        b.addProperty("amount", amount);
        b.addProperty("remark", remark);
        b.addProperty("createTime", time);
        server.store.insert("bills", b);
    }

    /**
     * Clicks the view and returns the started activity's class name without building it.
     */
    private static String opened(Activity from, int id) {
        from.findViewById(id).performClick();
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Builds the withdraw screen with price as its available balance, then waits until the user
     * info it loads is present.
     */
    private static TixianActivity tixian(double price) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TixianActivity.class).putExtra("price", price);
        TixianActivity t = Robolectric.buildActivity(TixianActivity.class, intent).setup().get();
        waitUntil(() -> CSApplication.getUserInfos() != null);
        return t;
    }

    private static void type(Object screen, String text) {
        // The pay password dialog and the password screens share the et_verify id; setting its
        // text is all the tests do to run their checks, without pressing any confirm button.
        EditText e = screen instanceof Activity ? ((Activity) screen).findViewById(R.id.et_verify)
                : ((Dialog) screen).findViewById(R.id.et_verify);
        e.setText(text);
    }

    /** Types a password into a PasswordSettingActivity and builds the step it opens. */
    private static PasswordSettingActivity step(Activity screen, String password) {
        type(screen, password);
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return nextScreen(screen, PasswordSettingActivity.class);
    }

    private static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        // A toast built with a custom view has no text in the shadow, so when the text is null but
        // a toast exists, its view tree is searched for the first TextView.
        if (text != null || ShadowToast.getLatestToast() == null) return text;
        List<View> views = all(ShadowToast.getLatestToast().getView());
        for (View v : views) if (v instanceof TextView) return ((TextView) v).getText().toString();
        return null;
    }

    private static String tip() {
        // Reads the message of the latest dialog, which is where the pay password error and lock
        // prompts appear.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
    }

    /**
     * Lists v and all its descendants depth-first, each parent before its children.
     */
    private static List<View> all(View v) {
        List<View> l = new ArrayList<>();
        l.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(all(((ViewGroup) v).getChildAt(i)));
        }
        return l;
    }

    @Test
    public void walletShowsTheBalanceAndOpensItsScreens() throws Exception {
        login(PHONE);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The wallet shows the balance as "356.5", while the withdraw screen formats it to two
        // decimals, "356.50".
        waitUntil(() -> "356.5".equals(text(wallet, R.id.tv_price)));
        TixianActivity t = open(wallet, R.id.tixian, TixianActivity.class);
        assertEquals("可提现余额356.50元", text(t, R.id.tv_balance));
        // The invoice_part entry opens PaySettingActivity.
        assertEquals(PaySettingActivity.class.getName(), opened(wallet, R.id.invoice_part));
        assertEquals(BankCardMangerActivity.class.getName(), opened(wallet, R.id.bank_card_manager));
        assertEquals(AccountBillActivity.class.getName(), opened(wallet, R.id.account_bill_detail));
        assertEquals(BzjActivity.class.getName(), opened(wallet, R.id.bzj));
    }

    @Test
    public void withdrawToABoundAlipayAccountThenUnbind() throws Exception {
        token = login(PHONE);
        // The pay password is set through the backend, so the withdraw dialog has one to check
        // against.
        assertEquals(200, call("prod-api/app/user/appSetPayPassword", "{\"payPassword\":\"135790\"}"));
        TixianActivity t = tixian(356.5);
        t.findViewById(R.id.alipay_layout).performClick();
        Dialog ali = ShadowDialog.getLatestDialog();
        ((EditText) ali.findViewById(R.id.name_edit)).setText("张三");
        ((EditText) ali.findViewById(R.id.id_edit)).setText("510104199001011234");
        ((EditText) ali.findViewById(R.id.alipay_edit)).setText("13900000001");
        ali.findViewById(R.id.save_btn).performClick();
        // The bound account is masked, keeping its first three and last four digits, and saving
        // closes the binding dialog.
        waitUntil(() -> "139****0001 >".equals(text(t, R.id.tv_alipay)));
        assertFalse(ali.isShowing());

        // Withdrawing 100.01 from 356.5 should leave exactly 256.49, which checks two-decimal
        // arithmetic end to end.
        t.databind.etMoney.setText("100.01");
        t.findViewById(R.id.tixian_btn).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        type(pay, "111111");
        // A wrong password raises a new prompt dialog, so the test waits until the latest dialog
        // is no longer pay.
        waitUntil(() -> ShadowDialog.getLatestDialog() != pay);
        assertEquals("支付密码错误，请重试", tip());
        // After dismissing the prompt, the test types again into the same pay dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        type(pay, "135790");
        waitUntil(t::isFinishing);
        nextScreen(t, PaySuccessActivity.class);
        // The backend lowers the balance by the amount and records the withdrawal as a negative
        // bill.
        assertEquals("256.49", user(PHONE).get("userbalance").getAsString());
        assertEquals("-100.01", server.store.table("bills").get(0).get("amount").getAsString());

        // A new withdraw screen with the new balance still shows the account, so the binding
        // persisted.
        TixianActivity again = tixian(256.49);
        waitUntil(() -> text(again, R.id.tv_alipay).startsWith("139"));
        again.findViewById(R.id.alipay_layout).performClick();
        // Unbinding asks for the pay password; afterwards the label reads unbound and the
        // backend's binding table is empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.unbind).performClick();
        type(ShadowDialog.getLatestDialog(), "135790");
        waitUntil(() -> "未绑定，去绑定 >".equals(text(again, R.id.tv_alipay)));
        assertTrue(server.store.table("aliPayCerts").isEmpty());
    }

    @Test
    public void setThenChangeThePayPassword() throws Exception {
        token = login(PHONE);
        PaySettingActivity settings = Robolectric.buildActivity(PaySettingActivity.class).setup().get();
        waitUntil(() -> CSApplication.getUserInfos() != null);
        // With no pay password set, the modify row is hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.pay_setting_modify).getVisibility());
        PasswordSettingActivity first = open(settings, R.id.pay_setting, PasswordSettingActivity.class);
        // Setting a password takes two screens: entry, then a matching confirmation that saves it.
        type(step(first, "135790"), "135790");
        waitUntil(() -> "设置成功".equals(toast()));
        // The backend accepts the new password, so it was really saved.
        assertEquals(200, call("prod-api/app/user/authUserPassword", "payPassword=135790"));

        // Clearing the cache makes the new settings screen reload user info, which now has a
        // password.
        CSApplication.setUserInfos(null);
        PaySettingActivity again = Robolectric.buildActivity(PaySettingActivity.class).setup().get();
        waitUntil(() -> CSApplication.getUserInfos() != null);
        // Changing a password takes three screens: the old one, the new one and its confirmation.
        PasswordSettingActivity old = open(again, R.id.pay_setting_modify, PasswordSettingActivity.class);
        PasswordSettingActivity fresh = step(old, "135790");
        PasswordSettingActivity confirm = step(fresh, "246801");
        type(confirm, "246801");
        waitUntil(() -> "修改成功".equals(toast()));
        assertEquals(200, call("prod-api/app/user/authUserPassword", "payPassword=246801"));

        // From here the password check always fails with 500, so the modify flow's first step
        // shows "设置失败！" and hides tv_in.
        server.route("POST", "/prod-api/app/user/authUserPassword", req -> { throw Reply.refuse(500, "服务器错误"); });
        PasswordSettingActivity failed = open(again, R.id.pay_setting_modify, PasswordSettingActivity.class);
        type(failed, "246801");
        waitUntil(() -> "设置失败！".equals(toast()));
        assertEquals(View.GONE, failed.findViewById(R.id.tv_in).getVisibility());
    }

    @Test
    public void rechargeOffersTheBankCardsAndAddingOne() {
        BzjActivity bzj = Robolectric.buildActivity(BzjActivity.class).setup().get();
        ChongZhiActivity recharge = open(bzj, R.id.chongzhi, ChongZhiActivity.class);
        recharge.findViewById(R.id.bank_layout).performClick();
        View pop = popup().getContentView();
        // The recharge popup lists three bank cards.
        assertEquals(3, count(pop.findViewById(R.id.recyclerview)));
        pop.findViewById(R.id.to_add_card).performClick();
        nextScreen(recharge, AddCardActivity.class);
        ((EditText) recharge.findViewById(R.id.money)).setText("50");
        recharge.findViewById(R.id.receive_btn).performClick();
        // The typed amount reaches the cashier as the string extra "money".
        assertEquals("50", nextScreen(recharge, CashierActivity.class).getIntent().getStringExtra("money"));
    }

    @Test
    public void bankCardNumberAndUnbindGoThroughTheFaceCheck() {
        BankCardMangerActivity cards = Robolectric.buildActivity(BankCardMangerActivity.class).setup().get();
        row(cards.findViewById(R.id.recyclerview), 0).performClick();
        BankCardDetailActivity detail = nextScreen(cards, BankCardDetailActivity.class);
        // Both seeing the card number and unbinding pass through FaceAuthActivity; its start
        // button leads to a different screen for each entry.
        FaceAuthActivity face = open(detail, R.id.see_card_no, FaceAuthActivity.class);
        open(face, R.id.start_recognized, CardNoCopyActivity.class);
        FaceAuthActivity face2 = open(detail, R.id.unbind, FaceAuthActivity.class);
        UnBindSuccessActivity done = open(face2, R.id.start_recognized, UnBindSuccessActivity.class);
        done.findViewById(R.id.finish).performClick();
        assertTrue(done.isFinishing());
    }

    // The month range: first day 00:00 to last day 23:59 of the month picked.
    @Test
    public void monthlyBillShowsThePickedMonthWithItsSums() throws Exception {
        login(PHONE);
        Calendar c = Calendar.getInstance();
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        String thisMonth = month.format(c.getTime());
        // c now sits on the first day of the previous month, and last is that month's day count,
        // for example 30, so the two seeded bills fall on the range's exact edges.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -1);
        String lastMonth = month.format(c.getTime());
        int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        bill(lastMonth + "-01 00:00:00", "50", "运费收入");
        bill(lastMonth + "-" + last + " 23:59:59", "-20.5", "提现到支付宝");
        // The only bill in the current month is a payout of 8.
        bill(thisMonth + "-01 00:00:00", "-8", "提现到支付宝");
        AccountBillActivity a = Robolectric.buildActivity(AccountBillActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        // The bill screen opens on the current month, and payouts are summed without their sign.
        waitUntil(() -> "支出8".equals(text(root, R.id.pay)));
        assertEquals(thisMonth, text(root, R.id.date_start));
        assertEquals("收入0", text(root, R.id.income));

        a.findViewById(R.id.search_bg).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> pickers = new ArrayList<>();
        for (View v : all(sheet)) if (v instanceof NumberPicker) pickers.add((NumberPicker) v);
        // Calendar.MONTH counts from 0, so 1 is added to get the month number the picker shows.
        int[] picked = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1};
        for (int i = 0; i < 2; i++) {
            NumberPicker p = pickers.get(i);
            int old = p.getValue();
            // setValue does not fire the change listener, so the test calls the listener itself
            // with the old and new values.
            p.setValue(picked[i]);
            shadowOf(p).getOnValueChangeListener().onValueChange(p, old, picked[i]);
        }
        withText(sheet, "确定").performClick();
        // Both edge bills of the previous month count: income 50 and payout 20.5.
        waitUntil(() -> "收入50".equals(text(root, R.id.income)));
        assertEquals("支出20.5", text(root, R.id.pay));
        assertEquals(lastMonth, text(root, R.id.date_start));
        RecyclerView list = a.findViewById(R.id.recyclerview);
        assertEquals(2, count(list));
        // The row at index 0 is the month-end payout, the later of the two bills.
        assertEquals("-20.5", text(row(list, 0), R.id.money));
    }

    @Test
    public void billStatisticsChartTheWeeksBills() throws Exception {
        login(PHONE);
        // Three days is 3 x 24 x 60 x 60 x 1000 = 259,200,000 ms.
        long threeDaysAgo = System.currentTimeMillis() - 3 * 24L * 60 * 60 * 1000;
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(threeDaysAgo));
        bill(day + " 09:00:00", "30", "运费收入");
        bill(day + " 18:00:00", "-10", "提现到支付宝");
        AccountBillActivity a = Robolectric.buildActivity(AccountBillActivity.class).setup().get();
        // The total tab shows the statistics view, with its comparison text and charts.
        a.findViewById(R.id.tab_total).performClick();
        TextView stats = a.findViewById(R.id.compare);
        waitUntil(stats::isShown);
        LineChart chart = a.findViewById(R.id.lineChart);
        waitUntil(() -> chart.getAxisLeft().hasAxisMaximum());
        // Once the chart has an explicit left-axis maximum, that maximum must be 3.
        assertEquals(3f, chart.getAxisLeft().getAxisMaximum(0), 0);
        // The x label at position 4 must be the seeded day in M/d form.
        assertEquals(DateFormat.format("M/d", threeDaysAgo).toString(), chart.getXAxis().getFormattedLabel(4));
        XAxis bars = ((BarChart) a.findViewById(R.id.record_barchart)).getXAxis();
        assertEquals("1", bars.getFormattedLabel(bars.computeLabels(bars.getAxisMinimum(), bars.getAxisMaximum(0))[0]));
        a.findViewById(R.id.last_week).performClick();
        assertEquals("支出对比", stats.getText().toString());
        // The spinner's first eight characters, "yyyy-MM-", must match the seeded day's year and
        // month.
        assertEquals(day.substring(0, 8), text(a, R.id.nice_spinner).substring(0, 8));
        a.findViewById(R.id.nice_spinner).performClick();
        // Tapping the spinner opens a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void depositPageAndPaySuccessPage() {
        BzjActivity bzj = Robolectric.buildActivity(BzjActivity.class).setup().get();
        assertTrue(bzj.findViewById(R.id.chongzhi).isShown());
        PaySuccessActivity done = Robolectric.buildActivity(PaySuccessActivity.class).setup().get();
        done.findViewById(R.id.finish).performClick();
        assertTrue(done.isFinishing());
    }

    // Rules: six digits, not all the same, the confirmation must match.
    @Test
    public void payPasswordRules() {
        // State "0" is the first entry step.
        Intent set = new Intent(RuntimeEnvironment.getApplication(), PasswordSettingActivity.class).putExtra("state", "0");
        PasswordSettingActivity first = Robolectric.buildActivity(PasswordSettingActivity.class, set).setup().get();
        // Five digits start nothing.
        type(first, "13579");
        assertNull(shadowOf(first).peekNextStartedActivity());
        // All-same digits are refused with a toast, and no next step starts.
        type(first, "111111");
        assertEquals("不可以输入连续的数字！", toast());
        assertNull(shadowOf(first).peekNextStartedActivity());
        // State "1" with the first password as an extra is the confirmation step.
        Intent confirm = new Intent(set).putExtra("state", "1").putExtra("password", "135790");
        PasswordSettingActivity second = Robolectric.buildActivity(PasswordSettingActivity.class, confirm).setup().get();
        type(second, "135791");
        // A mismatch shows a toast and finishes the confirmation screen.
        assertEquals("两次输入不同，请重新输入", toast());
        assertTrue(second.isFinishing());
        // Saving now fails with 500, so a matching confirmation shows "设置失败！" and hides tv_in.
        server.route("POST", "/prod-api/app/user/appSetPayPassword", req -> { throw Reply.refuse(500, "服务器错误"); });
        PasswordSettingActivity third = Robolectric.buildActivity(PasswordSettingActivity.class, confirm).setup().get();
        type(third, "135790");
        waitUntil(() -> "设置失败！".equals(toast()));
        assertEquals(View.GONE, third.findViewById(R.id.tv_in).getVisibility());
    }

    // Rules: the amount within the balance, and the five-try lock, which leads to retrieval by SMS.
    @Test
    public void withdrawRefusalsAndTheLockThenRetrieval() throws Exception {
        token = login(PHONE);
        assertEquals(200, call("prod-api/app/user/appSetPayPassword", "{\"payPassword\":\"135790\"}"));
        // The available balance here is 10.
        TixianActivity t = tixian(10);
        t.findViewById(R.id.tixian_btn).performClick();
        // The checks run in order: empty amount, an amount above the balance (10.01 > 10), then a
        // missing Alipay binding.
        assertEquals("请输入提现金额", toast());
        t.databind.etMoney.setText("10.01");
        t.findViewById(R.id.tixian_btn).performClick();
        assertEquals("提现金额不能大于可提现余额", toast());
        t.databind.etMoney.setText("10");
        t.findViewById(R.id.tixian_btn).performClick();
        assertEquals("请先绑定支付宝账户", toast());

        // Binding Alipay through the backend lets the fourth attempt reach the pay dialog.
        assertEquals(200, call("prod-api/app/user/apliPayUserCert",
                "{\"name\":\"张三\",\"idNo\":\"510104199001011234\",\"alipayNo\":\"13900000001\"}"));
        TixianActivity bound = tixian(10);
        waitUntil(() -> text(bound, R.id.tv_alipay).startsWith("139"));
        bound.databind.etMoney.setText("10");
        bound.findViewById(R.id.tixian_btn).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        // Removing the stored password makes the dialog ask for one to be set first, without
        // opening a new dialog; the value is put back afterwards.
        JsonElement kept = user(PHONE).remove("payPassword");
        int before = ShadowDialog.getShownDialogs().size();
        type(pay, "135790");
        waitUntil(() -> "请先设置支付密码".equals(toast()));
        assertEquals(before, ShadowDialog.getShownDialogs().size());
        user(PHONE).add("payPassword", kept);
        // Each of the five wrong tries shows a new dialog, and the test waits for it before the
        // next try.
        for (int i = 0; i < 5; i++) {
            int shown = ShadowDialog.getShownDialogs().size();
            type(pay, "000000");
            waitUntil(() -> ShadowDialog.getShownDialogs().size() > shown);
        }
        assertTrue(tip().startsWith("支付密码输入错误过多账户已被锁定"));
        // While locked, the backend refuses even the right password.
        assertEquals(500, call("prod-api/app/user/authUserPassword", "payPassword=135790"));
        // Cancelling the lock tip opens password retrieval.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        RetrievalPasswordActivity retrieval = nextScreen(bound, RetrievalPasswordActivity.class);
        // Retrieval shows the driver's phone masked.
        assertEquals("138****0001", text(retrieval, R.id.et_phone));
        retrieval.findViewById(R.id.btn_msg_code).performClick();
        waitUntil(() -> AccountApi.lastCode(server, PHONE) != null);
        retrieval.databind.etCode.setText(AccountApi.lastCode(server, PHONE));
        retrieval.findViewById(R.id.next_step).performClick();
        waitUntil(() -> shadowOf(retrieval).peekNextStartedActivity() != null);
        PasswordSettingActivity reset = nextScreen(retrieval, PasswordSettingActivity.class);
        type(step(reset, "246802"), "246802");
        waitUntil(() -> "设置成功".equals(toast()));
        // The reset password is accepted, so retrieval cleared the lock.
        assertEquals(200, call("prod-api/app/user/authUserPassword", "payPassword=246802"));
        // No withdrawal took place, so the balance is still 356.5.
        assertEquals(356.5, user(PHONE).get("userbalance").getAsDouble(), 0);
    }
}
