/*
 * Robolectric tests of the service pages reached from the Mine page and the tab bar: emergency
 * contacts, customer-service FAQ paging, feedback with pictures, my feedback, the messages tab,
 * invite and share, and award history. Most tests log in with the single DRIVER account, open a
 * screen, tap through it, and then check either the toast shown or the rows the app wrote into
 * server.store. Replies are asynchronous, so checks wait with waitUntil or settle first.
 * Constant.date is static state that the award-history chooser and list share, so the test that
 * uses it clears it first.
 */
package com.lorvivan.ylzdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lorvivan.ylzdriver.activity.CustomerActivity;
import com.lorvivan.ylzdriver.activity.CustomerDetailsActivity;
import com.lorvivan.ylzdriver.activity.MySuggestionActivity;
import com.lorvivan.ylzdriver.common.Constant;
import com.lorvivan.ylzdriver.fragment.MessageFragment;
import com.necer.calendar.MonthCalendar;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * From the Mine page and the tabs: emergency contacts, customer service,
 * feedback with pictures, my feedback, the messages tab, invite and share, award history.
 */
public class ServiceTest extends AppTest {
    /**
     * The one account used by every test that logs in; the backend later refuses this same number
     * as a contact.
     */
    private static final String DRIVER = "13900001101";

    /**
     * Set by mainScreen, so tests that open screens from the main activity must call mainScreen
     * first.
     */
    private MainActivity main;

    private MainActivity mainScreen() throws Exception {
        login(DRIVER);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main;
    }

    private EmergencyAddContactActivity contactForm() throws Exception {
        // The add form is reached through the contact list screen's next_step button.
        EmergencyContactActivity entry = fromMine(DRIVER, R.id.emergency_contact, EmergencyContactActivity.class);
        return open(entry, R.id.next_step, EmergencyAddContactActivity.class);
    }

    private static void fill(EmergencyAddContactActivity form, String name, String phone) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        // fill always submits, so each call is one submit attempt and its toast can be checked
        // right after.
        form.findViewById(R.id.next_step).performClick();
    }

    @Test
    public void emergencyContactIsAddedAndKept() throws Exception {
        EmergencyAddContactActivity form = contactForm();
        // The 子女 relation is chosen by tapping tv_children, and its label is stored as relation.
        form.findViewById(R.id.tv_children).performClick();
        fill(form, "张三", "13712345678");
        // The form finishes only after the backend accepts the contact.
        waitUntil(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject c = server.store.table("contacts").get(0);
        assertEquals("张三", c.get("ecName").getAsString());
        assertEquals("13712345678", c.get("ecPhone").getAsString());
        assertEquals("子女", c.get("relation").getAsString());
    }

    @Test
    public void contactPhoneIsCheckedBeforeAndByTheBackend() throws Exception {
        EmergencyAddContactActivity form = contactForm();
        fill(form, "", "13712345678");
        // The app validates in this order: name, then empty phone, then phone format, stopping at
        // the first failure.
        assertEquals("请填写联系人姓名", ShadowToast.getTextOfLatestToast());
        fill(form, "李四", "");
        assertEquals("请填写联系人手机号码", ShadowToast.getTextOfLatestToast());
        fill(form, "李四", "12712345678");
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        // settle lets any stray request finish, so an empty contacts table proves that nothing was
        // sent.
        settle();
        assertTrue(server.store.table("contacts").isEmpty());
        // The driver's own number passes the app's check; the backend refuses it and the form stays.
        fill(form, "李四", DRIVER);
        waitUntil(() -> "添加失败".equals(ShadowToast.getTextOfLatestToast()));
        // The form stays open after the refusal so the user can correct the entry.
        assertFalse(form.isFinishing());
        assertTrue(server.store.table("contacts").isEmpty());
    }

    @Test
    public void customerServiceShowsTheFaqDetailAndDialsTheHotline() throws Exception {
        CustomerActivity c = fromMine(DRIVER, R.id.service_core, CustomerActivity.class);
        RecyclerView list = c.findViewById(R.id.recyclerview);
        // The first FAQ page holds ten questions, and the loading dialog is closed once they show.
        waitUntil(() -> count(list) == 10);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("如何接单？", text(row(list, 0), R.id.tv_issue));
        row(list, 0).performClick();
        CustomerDetailsActivity d = nextScreen(c, CustomerDetailsActivity.class);
        assertEquals("如何接单？", text(d, R.id.tv_title));
        assertTrue(text(d, R.id.tv_content).contains("立即接单"));
        d.findViewById(R.id.tv_resolved).performClick();
        // The resolved button finishes the detail after a delay; idling the looper 300 ms lets
        // that run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(d.isFinishing());
        c.findViewById(R.id.tv_phone).performClick();
        Intent dial = shadowOf(c).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The hotline button opens the dialer and does not place the call itself.
        assertEquals("tel:13000000000", dial.getDataString());
    }

    @Test
    public void changeBatchPagesOnAndWrapsToTheFirstPage() throws Exception {
        // The same screen opened from inline_service lists the type-2 questions used below.
        CustomerActivity c = fromMine(DRIVER, R.id.inline_service, CustomerActivity.class);
        RecyclerView list = c.findViewById(R.id.recyclerview);
        waitUntil(() -> count(list) == 10);
        // 13 questions of type 2: the second page holds 3, then the first comes back.
        c.findViewById(R.id.tv_change).performClick();
        waitUntil(() -> count(list) == 3);
        assertEquals("被货主投诉了怎么办？", text(row(list, 0), R.id.tv_issue));
        c.findViewById(R.id.tv_change).performClick();
        waitUntil(() -> count(list) == 10);
        assertEquals("如何接单？", text(row(list, 0), R.id.tv_issue));

        // A failed page closes the loading dialog and says why.
        server.route("GET", "/prod-api/system/analysis/appList", req -> {
            throw backend.Reply.refuse(500, "服务器错误");
        });
        c.findViewById(R.id.tv_change).performClick();
        waitUntil(() -> "服务器错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private ReportDetailActivity reportForm() throws Exception {
        ReportActivity entry = fromMine(DRIVER, R.id.go_to_report, ReportActivity.class);
        return open(entry, R.id.next_step, ReportDetailActivity.class);
    }

    private static void describe(ReportDetailActivity form, String remark) {
        ((EditText) form.findViewById(R.id.et_content)).setText(remark);
        form.findViewById(R.id.submit).performClick();
    }

    @Test
    public void feedbackIsSentWithItsCategoryAndPictures() throws Exception {
        ReportDetailActivity form = reportForm();
        // The service category is sent as 服务问题.
        form.findViewById(R.id.service).performClick();
        // The add cell opens the picker; its result lands in the form's list.
        pick(row(form.mRecyclerView, 0), image("a.png"), image("b.png"));
        // Two picked images plus the add cell make three rows.
        assertEquals(3, count(form.mRecyclerView));
        describe(form, "司机态度不好");
        waitUntil(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject s = server.store.table("suggestions").get(0);
        assertEquals("服务问题", s.get("problemType").getAsString());
        assertEquals("司机态度不好", s.get("remark").getAsString());
        // The two pictures are uploaded first and sent as one comma-joined string of URLs under
        // the server's files/ path.
        String[] urls = s.get("image").getAsString().split(",");
        assertEquals(2, urls.length);
        assertTrue(urls[0].startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void feedbackNeedsACategoryAndADescription() throws Exception {
        ReportDetailActivity form = reportForm();
        // Without a category, the submit is refused before the description is checked.
        describe(form, "界面卡顿");
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.function_exception).performClick();
        form.findViewById(R.id.other).performClick();
        // A lone space counts as no description.
        describe(form, " ");
        assertEquals("请填写问题描述", ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(server.store.table("suggestions").isEmpty());
        // The last category tapped is sent; no pictures send no image.
        describe(form, "界面卡顿");
        waitUntil(form::isFinishing);
        JsonObject s = server.store.table("suggestions").get(0);
        assertEquals("其他", s.get("problemType").getAsString());
        // With no pictures, image is sent as JSON null, not as an empty string.
        assertTrue(s.get("image").isJsonNull());
    }

    @Test
    public void myFeedbackShowsWhatWasSent() throws Exception {
        mainScreen().findViewById(R.id.tab_mine).performClick();
        // The feedback row is put straight into the store for this driver's id, so the list shows
        // data that did not come through the form.
        long me = user(DRIVER).get("id").getAsLong();
        JsonObject r = new JsonObject();
        r.addProperty("userId", me);
        r.addProperty("problemType", "时效问题");
        r.addProperty("remark", "到货太慢");
        r.addProperty("image", server.baseUrl() + "files/x.png," + server.baseUrl() + "files/y.png");
        r.addProperty("createTime", "2024-05-01 10:00:00");
        server.store.insert("suggestions", r);
        MySuggestionActivity a = open(main, R.id.suggestion_reback, MySuggestionActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerview);
        waitUntil(() -> count(list) == 1);
        View item = row(list, 0);
        assertEquals("时效问题", text(item, R.id.tv_address));
        assertEquals("到货太慢", text(item, R.id.tv_description));
        assertEquals("2024-05-01 10:00:00", text(item, R.id.tv_time));
        // Two image URLs show two image views, and the third stays hidden.
        assertEquals(View.VISIBLE, item.findViewById(R.id.img2).getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.img3).getVisibility());
    }

    @Test
    public void messagesTabShowsAnEmptyPageAndTheBarGoesOn() throws Exception {
        mainScreen();
        ViewPager pager = main.findViewById(R.id.view_pager);
        main.findViewById(R.id.tab_message).performClick();
        settle();
        // The messages tab is page 3 and Mine is page 4. The message fragment never creates a
        // view, yet the tab bar keeps switching pages.
        assertEquals(3, pager.getCurrentItem());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) assertNull(f.getView());
        }
        main.findViewById(R.id.tab_mine).performClick();
        assertEquals(4, pager.getCurrentItem());
    }

    @Test
    public void inviteScreenSharesOrFallsBackAndOpensItsPages() throws Exception {
        InviteHasMoneyActivity a = fromMine(DRIVER, R.id.invite_has_money, InviteHasMoneyActivity.class);
        View share = a.findViewById(R.id.wechat_share);
        // The share button gets its listener only after the screen loads, so clicking any earlier
        // would do nothing.
        waitUntil(share::hasOnClickListeners);
        share.performClick();
        PopupWindow popup = popup();
        assertTrue(popup.isShowing());
        // No WeChat app on the device: the screen's own message.
        popup.getContentView().findViewById(R.id.friend_circle).performClick();
        assertEquals("手机上微信版本不支持分享到朋友圈", ShadowToast.getTextOfLatestToast());
        // finish closes the share popup without sharing.
        popup.getContentView().findViewById(R.id.finish).performClick();
        assertFalse(popup.isShowing());

        a.findViewById(R.id.face_to_face).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The invite-code button dismisses the dialog and opens InviteCodeActivity.
        d.findViewById(R.id.invite_code).performClick();
        assertFalse(d.isShowing());
        nextScreen(a, InviteCodeActivity.class);
        open(a, R.id.rule, InviteAwardRuleActivity.class);
    }

    /** Taps the given day of the shown month on the calendar stand-in. */
    private static void tapDay(MonthCalendar calendar, int day) {
        // Joda numbers Monday 1 to Sunday 7, so % 7 puts Sunday in column 0. If the month starts
        // on a Wednesday (3), day 15 gives cell 3 + 14 = 17, which is column 3 and row 2. The tap
        // point is then x = 3.5 widths/7 and y = 2.5 heights/6 on a six-row grid.
        int cell = LocalDate.now().withDayOfMonth(1).getDayOfWeek() % 7 + day - 1;
        float x = (cell % 7 + 0.5f) * calendar.getWidth() / 7f;
        float y = (cell / 7 + 0.5f) * calendar.getHeight() / 6f;
        long t = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void awardHistoryIsShownByTheChosenDate() throws Exception {
        // Constant.date is static and persists between tests, so it is cleared to start from all
        // dates.
        Constant.date = null;
        login(DRIVER);
        InviteHasMoneyActivity invite = Robolectric.buildActivity(InviteHasMoneyActivity.class).setup().get();
        invite.findViewById(R.id.award_history).performClick();
        Intent intent = shadowOf(invite).getNextStartedActivity();
        assertEquals(HistoryAwardDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The history screen is kept as a controller so the test can pause and resume it later.
        ActivityController<HistoryAwardDetailActivity> history = Robolectric.buildActivity(HistoryAwardDetailActivity.class, intent).setup();
        HistoryAwardDetailActivity h = history.get();
        assertEquals("全部日期", text(h, R.id.all_date));
        // With no date chosen, all seven awards are listed.
        assertEquals(7, count(h.findViewById(R.id.recyclerview)));

        HistoryAwardDetailChooseDateActivity chooser = open(h, R.id.all_date_choose, HistoryAwardDetailChooseDateActivity.class);
        settle();
        LocalDate now = LocalDate.now();
        // The chooser opens on the current month, shown as year年month月 without zero padding.
        assertEquals(now.getYear() + "年" + now.getMonthOfYear() + "月", text(chooser, R.id.tv_result));
        tapDay(chooser.findViewById(R.id.monthCalendar), 15);
        String day = now.withDayOfMonth(15).toString();
        // The chosen day is shown in LocalDate's ISO form, year-month-day.
        assertEquals(day, text(chooser, R.id.all_date));
        // The history screen reads the chosen date only on resume, so it must be paused and
        // resumed to show the change.
        history.pause().resume();
        assertEquals(day, text(h, R.id.all_date));

        // Today's toggle stores today; its second tap goes back to all dates.
        TextView today = chooser.findViewById(R.id.all_date_tv);
        today.performClick();
        // Today's toggle writes today's ISO date into Constant.date, the value the history screen
        // reads back.
        assertEquals(now.toString(), Constant.date);
        today.performClick();
        history.pause().resume();
        assertEquals("全部日期", text(h, R.id.all_date));
    }
}
