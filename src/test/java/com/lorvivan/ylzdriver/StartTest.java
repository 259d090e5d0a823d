/*
 * Robolectric tests drive the app's start screens against the backend held in `server`: the splash
 * consent dialog, SMS and WeChat login, auto-login from a stored login, the privacy web page and
 * the main screen's tabs. Each test builds an activity, clicks its views, then waits on the
 * backend or on the activity's next started intent before asserting. SMS codes are read back from
 * the backend with AccountApi.lastCode, so login runs the real request path rather than a fixed
 * code. A login counts only when the token saved through CNSPUtils maps to a backend user.
 */
package com.lorvivan.ylzdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.activity.LoginActivity;
import com.lorvivan.ylzdriver.activity.SplashActivity;
import com.lorvivan.ylzdriver.app.CSApplication;
import com.lorvivan.ylzdriver.databinding.ActivityLoginBinding;
import com.lorvivan.ylzdriver.wxapi.WXEntryActivity;
import com.predictor.library.utils.CNSPUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.AccountApi;

/** The start and the main screen: consent, SMS and WeChat login, auto-login, policy pages, tabs. */
public class StartTest extends AppTest {

    @Test
    public void firstLaunchAsksConsentAndAgreeOpensLogin() {
        // Robolectric resets app state for each test, so isPrivate is unset here and the splash
        // has to show the consent dialog.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.confirm_tv).performClick();
        // Agreeing stores isPrivate=true in the "customer" preferences, the same flag the next
        // test writes by hand to skip the dialog.
        assertTrue(splash.getSharedPreferences("customer", Context.MODE_PRIVATE).getBoolean("isPrivate", false));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declineClosesAndLaterLaunchGoesToLoginAfterTheWait() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv).performClick();
        // Declining finishes the splash without starting any screen, which the null next intent
        // confirms.
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        splash.getSharedPreferences("customer", Context.MODE_PRIVATE).edit().putBoolean("isPrivate", true).commit();
        // The shown-dialog count is taken before the second launch and compared after it, proving
        // that stored consent shows no new dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // LoginActivity starts only after a wait, so the test polls with peek, which leaves the
        // intent in place for the getNextStartedActivity read that follows.
        waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void smsLoginOpensMainAndStoresTheToken() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = login.databind;
        b.etPhone.setText("13900000002");
        b.btnMsgCode.performClick();
        // Running the queued main-looper work lets the button switch to its 60-second countdown
        // label before the assertion.
        shadowOf(login.getMainLooper()).idle();
        assertEquals("60秒后 重新获取", b.btnMsgCode.getText().toString());
        // The backend makes the code, so the test waits until one is recorded for this phone and
        // then types it.
        waitUntil(() -> AccountApi.lastCode(server, "13900000002") != null);
        b.etCode.setText(AccountApi.lastCode(server, "13900000002"));
        // With phone and code filled, nextStep still stays disabled until the agreement box is
        // checked.
        assertTrue(!b.nextStep.isEnabled());
        b.cbAgree.setChecked(true);
        assertTrue(b.nextStep.isEnabled());
        b.nextStep.performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The saved token must resolve on the backend to the user with this phone and must equal
        // what CSApplication now holds.
        String token = CNSPUtils.getInstance(login).getString("token");
        assertEquals("13900000002", server.store.userByToken(token).get("phonenumber").getAsString());
        assertEquals(token, CSApplication.getToken());
    }

    @Test
    public void wrongCodeShowsTheServerMessageAndInvalidPhoneSendsNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = login.databind;
        // A seven-digit number fails the phone check: a toast appears and the button keeps its
        // initial label, so no countdown started and no code was sent.
        b.etPhone.setText("1390000");
        b.btnMsgCode.performClick();
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", b.btnMsgCode.getText().toString());
        b.etPhone.setText("13900000003");
        b.btnMsgCode.performClick();
        waitUntil(() -> AccountApi.lastCode(server, "13900000003") != null);
        String code = AccountApi.lastCode(server, "13900000003");
        // The code typed always differs from the real one: if the backend sent 111111 the test
        // types 222222, otherwise 111111.
        b.etCode.setText(code.equals("111111") ? "222222" : "111111");
        b.cbAgree.setChecked(true);
        b.nextStep.performClick();
        // The backend's refusal text lands in tvTip, so the test waits until that view has any
        // text.
        waitUntil(() -> b.tvTip.getText().length() > 0);
        assertEquals("验证码输入有误", b.tvTip.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void weChatLoginNeedsTheAgreementThenTheCallbackLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = login.databind;
        b.wxLogin.performClick();
        // Without the agreement box checked, the WeChat button only shows the read-and-agree
        // toast.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请阅读并勾选同意"));
        b.cbAgree.setChecked(true);
        b.wxLogin.performClick();
        // No WeChat app on the device: nothing comes back, so the screen stays.
        settle();
        assertNull(shadowOf(login).getNextStartedActivity());
        // WeChat refuses an empty code: the login screen says so and stays.
        weChatAnswers("");
        // An empty code makes the login screen show "登录失败" and start nothing.
        waitUntil(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // A non-empty code is passed on by WXEntryActivity, completing the login and starting
        // MainActivity.
        weChatAnswers("wx-auth-code-1");
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.store.userByToken(CNSPUtils.getInstance(login).getString("token")) != null);
    }

    /** WeChat hands its login answer to the app as it does: through its SDK channel to the app's entry screen. */
    private static void weChatAnswers(String code) {
        // The reply must target this app's package, or the SDK channel would not deliver it to the
        // app's entry screen.
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        // toBundle writes the response, code included, into the bundle that WXEntryActivity will
        // read back.
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // send starts an activity in the app; the test reads that intent from the application's
        // shadow on the next line.
        MMessageActV2.send(app, args);
        // Building WXEntryActivity from the delivered intent hands it the reply as on a device; it
        // must finish itself after handling it.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(entry.isFinishing());
    }

    @Test
    public void storedLoginSkipsTheLoginScreen() throws Exception {
        // The login helper stores a login for this phone before the screen is built.
        login("13900000004");
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        // With a stored login, LoginActivity finishes at once and opens MainActivity instead of
        // showing its form.
        assertTrue(c.get().isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void policyPagesOpenInTheWebScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.databind.rbPrivacy.performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        // The privacy link passes a url extra built on the base_url string resource.
        assertTrue(intent.getStringExtra("url").startsWith(login.getString(R.string.base_url)));
        // The web screen is built from that same intent, so the URL it loads must be exactly the
        // extra.
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        assertEquals("车送隐私政策", web.title.getText().toString());
        assertEquals(intent.getStringExtra("url"), shadowOf(web.webView).getLastLoadedUrl());
        web.iv_back.performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void mainScreenTabsShowWhatTheBackendHolds() throws Exception {
        login("13900000005");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView goods = main.findViewById(R.id.recyclerview);
        // The goods list fills from the backend, so the test waits for rows before switching tabs.
        waitUntil(() -> count(goods) > 0);
        main.findViewById(R.id.tab_line).performClick();
        // A fresh driver has no lines, so the line tab reads 0 out of 10.
        waitUntil(() -> text(main, R.id.my_line).equals("我的线路(0/10)"));
        main.findViewById(R.id.tab_mine).performClick();
        waitUntil(() -> text(main, R.id.user_name).contains("13900000005"));
    }
}
