package com.lorvivan.ylzdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorvivan.ylzdriver.app.CSApplication;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.predictor.library.utils.CNSPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import backend.AccountApi;
import backend.Reply;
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

    /** Makes every goods-list request fail from now on; answers the pages they asked for. */
    protected List<String> failGoodsList() {
        List<String> pages = new CopyOnWriteArrayList<>();
        server.route("POST", "/prod-api/driver/list", req -> {
            pages.add(req.json().get("page").getAsString());
            throw Reply.refuse(500, "服务器错误");
        });
        return pages;
    }

    /** The user row of the phone as the backend holds it. */
    protected JsonObject user(String phone) {
        return server.store.where("users", u -> phone.equals(u.get("phonenumber").getAsString())).get(0);
    }

    /** The goods row of the order as the backend holds it. */
    protected JsonObject order(String orderId) {
        return server.store.where("goods", g -> orderId.equals(g.get("orderId").getAsString())).get(0);
    }

    protected String status(String orderId) {
        return order(orderId).get("orderStatus").getAsString();
    }

    /** The screen the last click started, built as the system would. */
    protected static <T extends Activity> T nextScreen(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the view and builds the screen it starts. */
    protected static <T extends Activity> T open(Activity from, int entry, Class<T> screen) {
        from.findViewById(entry).performClick();
        return nextScreen(from, screen);
    }

    /** Logs the phone in, taps the entry on the main screen's Mine tab and builds the screen it starts. */
    protected <T extends Activity> T fromMine(String phone, int entry, Class<T> screen) throws Exception {
        login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        return open(main, entry, screen);
    }

    protected static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName());
    }

    protected static int count(RecyclerView rv) {
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Row pos of the list once it is there, the list laid out long enough to hold every row. */
    protected static View row(RecyclerView rv, int pos) {
        if (count(rv) <= pos) waitUntil(() -> count(rv) > pos);
        int fit = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        int all = View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY);
        boolean across = rv.getLayoutManager().canScrollHorizontally();
        rv.measure(across ? all : fit, across ? fit : all);
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The price a goods list shows in row pos. */
    protected static String price(RecyclerView rv, int pos) {
        return text(row(rv, pos), R.id.price_tv);
    }

    /** Taps the row showing the label, once the list holds it. */
    protected static void tap(RecyclerView rv, String label) {
        View[] found = new View[1];
        waitUntil(() -> {
            for (int i = 0; i < count(rv) && found[0] == null; i++) {
                if (withText(row(rv, i), label) != null) found[0] = row(rv, i);
            }
            return found[0] != null;
        });
        found[0].performClick();
    }

    /** The view under v showing exactly the text, or null. */
    protected static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Ticks the named options in the open car sheet (length, style, loading day, whole or shared) and confirms. */
    protected static void tick(Activity a, String... labels) {
        for (String label : labels) {
            for (int id : new int[]{R.id.recyclerview7, R.id.recyclerview8, R.id.recyclerview9, R.id.recyclerview10}) {
                RecyclerView rv = a.findViewById(id);
                for (int i = 0; i < count(rv); i++) {
                    if (withText(row(rv, i), label) != null) row(rv, i).performClick();
                }
            }
        }
        a.findViewById(R.id.sure2).performClick();
    }

    /** Picks province, city (or the province itself, listed first) and district in the city sheet the opener shows. */
    protected static void area(Activity a, View opener, String... path) {
        opener.performClick();
        int[] levels = {R.id.recyclerview3, R.id.recyclerview4, R.id.recyclerview5};
        for (int i = 0; i < path.length; i++) {
            RecyclerView rv = a.findViewById(levels[i]);
            waitUntil(() -> count(rv) > 1);
            tap(rv, path[i]);
        }
        a.findViewById(R.id.sure2).performClick();
    }

    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A finger drag on a refresh layout: down, past the slop, then dy further, then up. */
    protected static void pull(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        int y = 350;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, y + Integer.signum(dy) * 40, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, y + dy, 0));
    }

    /** A small PNG as the gallery hands it back. */
    protected static LocalMedia image(String name) throws Exception {
        File file = File.createTempFile(name, ".png");
        file.deleteOnExit();
        ImageIO.write(new BufferedImage(24, 24, BufferedImage.TYPE_INT_RGB), "png", file);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/png");
        return media;
    }

    /**
     * Taps the slot that opens the gallery and hands back the picked images. The gallery ignores an
     * open within 600 ms of the last one; that time is static, so it outlives the test clock, which
     * restarts with each test.
     */
    protected static void pick(View slot, LocalMedia... picked) throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, SystemClock.elapsedRealtime() - 1000);
        slot.performClick();
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Arrays.asList(picked)));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }
}
