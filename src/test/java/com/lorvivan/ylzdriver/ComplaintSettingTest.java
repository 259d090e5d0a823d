/*
 * Drives the Mine page's complaint, training, blacklist and settings screens through Robolectric
 * against the in-process backend, and checks both what the screens show and the rows the backend
 * ends up holding. Each test logs DRIVER in through fromMine, which also opens the screen under
 * test. Small helpers (complaints, appeal, tapAppeal, yuyue, lookUp) wrap the taps a user would
 * make, and waitUntil runs the main looper until replies from OkHttp's threads have landed. The
 * expected counts and labels depend on the backend's seeded rows. Tests that need other data write
 * to server.store directly before the screen asks for it again.
 */
package com.lorvivan.ylzdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorvivan.ylzdriver.activity.LoginActivity;
import com.lorvivan.ylzdriver.app.CSApplication;
import com.predictor.library.utils.CNSPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * From the Mine page: complaints and appeals, training courses, blacklist
 * lookup, settings with about us and log out.
 */
public class ComplaintSettingTest extends AppTest {
    /**
     * Phone that every test logs in with; the complaint lookups below match backend rows on it, so
     * the seeded complaints must name this driver.
     */
    private static final String DRIVER = "13900001201";

    /**
     * Reads the backend id of DRIVER's user row on each call, so it can be compared with the
     * userId fields that the app's requests wrote.
     */
    private long me() {
        return user(DRIVER).get("id").getAsLong();
    }

    /** The complaints screen with its two appealable complaints shown. */
    private ComplaintActivity complaints() throws Exception {
        // fromMine logs in again, so complaints() must be the test's first step and must run only
        // once per test.
        ComplaintActivity c = fromMine(DRIVER, R.id.my_appeal, ComplaintActivity.class);
        RecyclerView list = c.findViewById(R.id.recyclerview);
        // Waits for the rows and the complaint tab's counter together, so callers start from a
        // screen where both are settled; 投诉(2) matches the two rows.
        waitUntil(() -> count(list) == 2 && "投诉(2)".equals(text(c, R.id.tab_complaint)));
        return c;
    }

    /**
     * Opens the appeal dialog from the first row, types the reason exactly as given and confirms;
     * a blank reason such as " " is passed unchanged so that the refusal can be tested.
     */
    private static void appeal(ComplaintActivity c, String reason) {
        tapAppeal(c.findViewById(R.id.recyclerview));
        // The latest dialog is taken to be the appeal dialog, so nothing else may open a dialog
        // between the tap and this line.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_content)).setText(reason);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Taps the first row's 去申诉 / 撤销申诉 as a user can: in the list as the screen lays it out, on screen. */
    private static void tapAppeal(RecyclerView list) {
        // A layout request plus 100 ms of looper time lets the list lay itself out as the screen
        // would, instead of using row()'s forced tall measure; only then does the visibility check
        // mean anything.
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View button = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAppeal);
        // getGlobalVisibleRect returns true only when some part of the button is on screen;
        // performClick on its own would fire even on a hidden or clipped view.
        assertTrue(button.getGlobalVisibleRect(new Rect()));
        button.performClick();
    }

    /**
     * An appealed complaint leaves the complaint tab, so 2 rows become 1 and the second seeded
     * complaint moves up. A withdrawn appeal stays listed as 已撤销 with its button gone.
     */
    @Test
    public void complaintIsAppealedAndTheAppealWithdrawn() throws Exception {
        ComplaintActivity c = complaints();
        RecyclerView list = c.findViewById(R.id.recyclerview);
        assertEquals("未按时到达装货地", text(row(list, 0), R.id.reason));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.is_ok).getVisibility());
        appeal(c, "路上堵车，已提前告知货主");
        waitUntil(() -> "申诉已提交".equals(ShadowToast.getTextOfLatestToast()) && count(list) == 1
                && "申诉记录(1)".equals(text(c, R.id.tab_appeal)));
        assertEquals("货物破损", text(row(list, 0), R.id.reason));

        // The appeal tab reuses the same RecyclerView, so count(list) now counts appeal rows.
        c.findViewById(R.id.tab_appeal).performClick();
        waitUntil(() -> count(list) == 1);
        assertEquals("已提交", text(row(list, 0), R.id.appeal_success));
        assertEquals("撤销申诉", text(row(list, 0), R.id.tvAppeal));
        tapAppeal(list);
        waitUntil(() -> count(list) == 1 && "已撤销".equals(text(row(list, 0), R.id.appeal_success)));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tvAppeal).getVisibility());
        // Back on the complaint tab both complaints are listed again, so withdrawing the appeal
        // returns the complaint to the appealable list.
        c.findViewById(R.id.tab_complaint).performClick();
        waitUntil(() -> count(list) == 2);
    }

    /**
     * In the complaint detail, urging bumps the count in the status text, a supplement joins the
     * text and an uploaded picture, and cancelling closes the screen and removes the complaint.
     */
    @Test
    public void complaintDetailIsUrgedSupplementedAndCancelled() throws Exception {
        ComplaintActivity c = complaints();
        RecyclerView list = c.findViewById(R.id.recyclerview);
        row(list, 0).performClick();
        ComplaintInfoActivity info = nextScreen(c, ComplaintInfoActivity.class);
        waitUntil(() -> "待处理".equals(text(info, R.id.tv_status)));
        assertEquals("未按时到达装货地", text(info, R.id.tv_type));
        assertEquals("成都顺达商贸", text(info, R.id.tv_complainant));
        assertEquals(View.GONE, info.findViewById(R.id.appeal_layout).getVisibility());
        info.findViewById(R.id.urge).performClick();
        waitUntil(() -> "处理中（已催促1次）".equals(text(info, R.id.tv_status)));
        assertEquals("已催促平台尽快处理（第1次）", ShadowToast.getTextOfLatestToast());

        // The popup's text and one picture (uploaded first) make the supplement.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        info.findViewById(R.id.replenish).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.et_content)).setText("附上当天路况截图");
        pick(row(popup.findViewById(R.id.recycler), 0), image("road.png"));
        popup.findViewById(R.id.submit).performClick();
        // The popup closes as soon as submit is tapped, before the backend has replied.
        assertFalse(popup.isShowing());
        waitUntil(() -> "附上当天路况截图（图片1张）".equals(text(info, R.id.tv_replenish)));
        // The stored images value must begin with the backend's files/ address, so the picture
        // went through the upload and the supplement carries the returned URL rather than a local
        // path.
        assertTrue(server.store.table("replenishes").get(0).get("images").getAsString().startsWith(server.baseUrl() + "files/"));

        info.findViewById(R.id.cancel).performClick();
        // Cancelling finishes the detail screen; the complaint list, refetched on the tab tap,
        // then holds only the other complaint.
        waitUntil(info::isFinishing);
        assertEquals("已撤销投诉", ShadowToast.getTextOfLatestToast());
        c.findViewById(R.id.tab_complaint).performClick();
        waitUntil(() -> count(list) == 1);
        assertEquals("货物破损", text(row(list, 0), R.id.reason));
    }

    /**
     * A whitespace-only reason is refused on the device. The expired tab shows its single
     * complaint with a timeout tip and no appeal button.
     */
    @Test
    public void appealNeedsAReasonAndExpiredComplaintsCannotBeAppealed() throws Exception {
        ComplaintActivity c = complaints();
        RecyclerView list = c.findViewById(R.id.recyclerview);
        appeal(c, " ");
        waitUntil(() -> "请填写申诉理由".equals(ShadowToast.getTextOfLatestToast()));
        // Checked on the backend itself: the blank reason never produced an appeal row.
        assertTrue(server.store.table("appeals").isEmpty());
        assertEquals(2, count(list));

        c.findViewById(R.id.tab_expire).performClick();
        waitUntil(() -> count(list) == 1 && "已超时(1)".equals(text(c, R.id.tab_expire)));
        View expired = row(list, 0);
        assertEquals("服务态度差", text(expired, R.id.reason));
        assertEquals(View.VISIBLE, expired.findViewById(R.id.timeout_tips).getVisibility());
        assertEquals(View.GONE, expired.findViewById(R.id.tvAppeal).getVisibility());
    }

    /**
     * The appeal is planted straight into the store, tied to the seeded complaint of order
     * TS202401002 for this driver. The test expects its appealStatus of 1 to show as 处理中 in the
     * list and in the detail.
     */
    @Test
    public void appealDetailAndEvaluationsAreShown() throws Exception {
        ComplaintActivity c = complaints();
        RecyclerView list = c.findViewById(R.id.recyclerview);
        JsonObject complaint = server.store.where("complaints", r -> "TS202401002".equals(r.get("orderId").getAsString())
                && DRIVER.equals(r.get("driverPhone").getAsString())).get(0);
        JsonObject a = new JsonObject();
        a.addProperty("complaintId", complaint.get("id").getAsLong());
        a.addProperty("userId", me());
        a.addProperty("reason", "包装完好，破损非运输造成");
        a.addProperty("images", "");
        a.addProperty("appealStatus", 1);
        a.addProperty("createTime", "2024-05-01 10:00:00");
        server.store.insert("appeals", a);
        // Switching tabs refetches the list, which is what picks up the planted row.
        c.findViewById(R.id.tab_appeal).performClick();
        waitUntil(() -> count(list) == 1);
        assertEquals("处理中", text(row(list, 0), R.id.appeal_success));
        row(list, 0).performClick();
        ComplaintInfoActivity info = nextScreen(c, ComplaintInfoActivity.class);
        waitUntil(() -> "货物破损".equals(text(info, R.id.tv_type)));
        assertEquals("包装完好，破损非运输造成（处理中）", text(info, R.id.tv_appeal));
        assertEquals(View.VISIBLE, info.findViewById(R.id.appeal_layout).getVisibility());

        // Evaluations of the orders this driver carried.
        order("HY10022").addProperty("driverId", me());
        // The evaluation tab lists evaluations of orders whose driverId is this driver, so HY10022
        // is assigned just before the tap and one row is expected; these rows hide the is_ok mark.
        c.findViewById(R.id.tab_eval).performClick();
        waitUntil(() -> count(list) == 1);
        assertEquals("师傅准时送达，货物完好", text(row(list, 0), R.id.reason));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.is_ok).getVisibility());
    }

    /**
     * The same button books and cancels, with its label flipping between 预约 and 取消预约; the tap
     * opens a dialog, and confirm_tv or cancel_tv decides whether a request follows.
     */
    private static void yuyue(View row, boolean confirm) {
        row.findViewById(R.id.yuyue_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(confirm ? R.id.confirm_tv : R.id.cancel_tv).performClick();
    }

    /**
     * Books the first course, checks that the backend's courseUsers row carries this driver, then
     * cancels from a new screen instance.
     */
    @Test
    public void trainingIsBookedAndCancelled() throws Exception {
        DriverClassActivity a = fromMine(DRIVER, R.id.driver_class, DriverClassActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerview);
        waitUntil(() -> count(list) == 4);
        View first = row(list, 0);
        assertTrue(text(first, R.id.address).contains("司机之家培训室"));
        yuyue(first, true);
        waitUntil(() -> "取消预约".equals(text(first, R.id.yuyue_btn)));
        assertEquals(me(), server.store.table("courseUsers").get(0).get("userId").getAsLong());

        // A second screen built from scratch must show 取消预约, so the label is read back from the
        // backend and not only from the first screen's memory.
        DriverClassActivity again = Robolectric.buildActivity(DriverClassActivity.class).setup().get();
        RecyclerView list2 = again.findViewById(R.id.recyclerview);
        waitUntil(() -> count(list2) == 4);
        assertEquals("取消预约", text(row(list2, 0), R.id.yuyue_btn));
        yuyue(row(list2, 0), true);
        waitUntil(() -> "预约".equals(text(row(list2, 0), R.id.yuyue_btn)));
        assertTrue(server.store.table("courseUsers").isEmpty());
    }

    @Test
    public void startedCourseIsNotBookedAndNotNowSendsNothing() throws Exception {
        // Moves course 1 to a time long past before the screen loads; the test relies on course 1
        // being the first row.
        server.store.byId("courses", 1).addProperty("time", "2000-01-01 09:30");
        DriverClassActivity a = fromMine(DRIVER, R.id.driver_class, DriverClassActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerview);
        waitUntil(() -> count(list) == 4);
        yuyue(row(list, 0), true);
        yuyue(row(list, 1), false);
        // There is no condition to wait for, since nothing is expected to change, so settle() just
        // gives any stray request time to reach the backend.
        settle();
        assertEquals("预约", text(row(list, 0), R.id.yuyue_btn));
        assertEquals("预约", text(row(list, 1), R.id.yuyue_btn));
        assertTrue(server.store.table("courseUsers").isEmpty());
    }

    /**
     * Picks the role radio button, types the key and taps search; an empty key lists everything
     * for that role.
     */
    private static void lookUp(BlackOrderActivity a, int role, String key) {
        a.findViewById(role).performClick();
        ((EditText) a.findViewById(R.id.et_key)).setText(key);
        a.findViewById(R.id.search).performClick();
    }

    /**
     * The expected strings show the masking: the name keeps its first character (李****), the ID
     * and phone keep their first and last three (511****719, 158****234), and the plate keeps its
     * first three (川A8****).
     */
    @Test
    public void blacklistIsLookedUpByKeyAndShownMasked() throws Exception {
        BlackOrderActivity a = fromMine(DRIVER, R.id.black_order, BlackOrderActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerview);
        lookUp(a, R.id.rb_driver, "川A");
        waitUntil(() -> count(list) == 1);
        View r = row(list, 0);
        assertEquals("接单后失联，货物延误", text(r, R.id.reason));
        assertEquals("李****", text(r, R.id.name_tv));
        assertEquals("511****719", text(r, R.id.card_no));
        assertEquals("158****234", text(r, R.id.phone_tv));
        assertEquals("川A8****", text(r, R.id.car_no));
    }

    /**
     * The owner list holds two rows with an empty plate, and none of them matches the key 川.
     */
    @Test
    public void blacklistRoleSelectsTheListAndNoKeyShowsAllOfIt() throws Exception {
        BlackOrderActivity a = fromMine(DRIVER, R.id.black_order, BlackOrderActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerview);
        lookUp(a, R.id.rb_owner, "");
        waitUntil(() -> count(list) == 2);
        assertEquals("", text(row(list, 0), R.id.car_no));
        lookUp(a, R.id.rb_owner, "川");
        waitUntil(() -> count(list) == 0);
    }

    /**
     * Checks a full sign-out: the settings screen finishes, the login screen starts with NEW_TASK
     * and CLEAR_TASK, the stored login flag is false and the token is empty. A LoginActivity built
     * from that intent must not forward anywhere or finish.
     */
    private static void assertBackAtLoginForGood(SettingActivity s) {
        waitUntil(s::isFinishing);
        Intent login = shadowOf(s).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        int clear = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with clear checks that both flags are set, whatever other flags the intent
        // carries.
        assertEquals(clear, login.getFlags() & clear);
        assertFalse(CNSPUtils.getInstance(RuntimeEnvironment.getApplication()).getBoolean("login", false));
        assertTrue(CSApplication.getToken().isEmpty());
        // A later launch stays on the login screen.
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        assertNull(shadowOf(l).getNextStartedActivity());
        assertFalse(l.isFinishing());
    }

    @Test
    public void aboutUsShowsAndLogOutReturnsToLogin() throws Exception {
        SettingActivity s = fromMine(DRIVER, R.id.setting, SettingActivity.class);
        // Kept before logging out because logging out empties CSApplication's token; the backend
        // is then asked whether it still knows this one.
        String token = CSApplication.getToken();
        AboutUsActivity about = open(s, R.id.about_us, AboutUsActivity.class);
        about.findViewById(R.id.back).performClick();
        assertTrue(about.isFinishing());
        s.findViewById(R.id.log_out).performClick();
        assertBackAtLoginForGood(s);
        assertNull(server.store.userByToken(token));
    }

    /**
     * The backend forgets the token first, so the app's logout request carries an unknown token,
     * yet the same local sign-out must still follow.
     */
    @Test
    public void logOutWithAnExpiredTokenStillLeaves() throws Exception {
        SettingActivity s = fromMine(DRIVER, R.id.setting, SettingActivity.class);
        server.store.logout(CSApplication.getToken());
        s.findViewById(R.id.log_out).performClick();
        assertBackAtLoginForGood(s);
    }
}
