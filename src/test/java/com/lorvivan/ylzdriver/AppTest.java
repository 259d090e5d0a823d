package com.lorvivan.ylzdriver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lorvivan.ylzdriver.app.CSApplication;
import com.luck.picture.lib.utils.DoubleUtils;
import com.predictor.library.utils.CNSPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.AccountApi;
import backend.StandInServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Base of the app's tests: the stand-in backend runs in-process on the port the app's setting
 * names, fresh for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StandInServer server;

    @Before
    public void startBackend() throws Exception {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
        // An installed app is signed; the goods tab logs the certificate's fingerprint.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .signatures = new Signature[]{new Signature("0102030405")};
        CSApplication.setToken(null);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; replies arrive from OkHttp's threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper for a while, for requests whose effect is checked on the server. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Logs the phone in on the backend and stores the login as the login screen does. */
    protected String login(String phone) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String base = server.baseUrl();
        http.newCall(new Request.Builder().url(base + "prod-api/loginsendsms?phone=" + phone).build()).execute().close();
        String body = "{\"username\":\"" + phone + "\",\"code\":\"" + AccountApi.lastCode(server, phone) + "\",\"role\":\"2\"}";
        String reply = http.newCall(new Request.Builder().url(base + "prod-api/login")
                .post(RequestBody.create(body, MediaType.parse("application/json"))).build()).execute().body().string();
        String token = new org.json.JSONObject(reply).getString("token");
        CNSPUtils.getInstance(RuntimeEnvironment.getApplication()).put("login", true);
        CNSPUtils.getInstance(RuntimeEnvironment.getApplication()).put("token", token);
        CSApplication.setToken(token);
        return token;
    }

    /**
     * The gallery ignores an open within 600 ms of the last one; that time is static, so it
     * outlives the test clock, which restarts with each test.
     */
    protected static void allowGalleryOpen() throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, SystemClock.elapsedRealtime() - 1000);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
