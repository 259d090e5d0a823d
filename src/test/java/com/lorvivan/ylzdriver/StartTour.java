/*
 * Walks the start as a user does, from splash and consent through SMS login to the main screen and
 * each bottom tab, and saves a PNG of every screen. The next helper passes each started intent to
 * Robolectric to build the following activity, so extras carry over as in the real flow. Native
 * graphics mode makes the views really draw, and the fixed qualifiers give a 360x640dp xhdpi
 * screen, which is 720x1280 pixels at the xhdpi factor of 2. shot renders a view at that size into
 * target/screens.
 */
package com.lorvivan.ylzdriver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.lorvivan.ylzdriver.activity.LoginActivity;
import com.lorvivan.ylzdriver.activity.SplashActivity;
import com.lorvivan.ylzdriver.databinding.ActivityLoginBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import backend.AccountApi;

/**
 * The start as a user goes it, from the launcher: consent, login, the main screen and its tabs.
 * Saves a PNG of each screen under target/screens/ (README: "Start the app").
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTour extends AppTest {

    /**
     * Draws a view into a bitmap and writes it to target/screens/<name>.png, replacing any earlier
     * file of that name.
     */
    private static void shot(View root, String name) throws Exception {
        // A view with zero width has not been laid out, for example a dialog's window; it is
        // measured exactly 720px wide and at most 1280px tall, matching the configured screen,
        // then laid out at its measured size.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Filling with white first keeps areas that the views leave transparent white in the PNG.
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Waits for `from` to start an activity, checks that it is the expected class, and builds that
     * class from the intent so its extras reach the new screen.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void launcherToMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shot(splash.getWindow().getDecorView(), "01-splash");
        // The consent dialog has its own window, which the splash's decor view does not contain,
        // so it is captured separately.
        View consent = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        shot(consent, "02-consent");
        consent.findViewById(R.id.confirm_tv).performClick();

        LoginActivity login = next(splash, LoginActivity.class);
        ActivityLoginBinding b = login.databind;
        b.etPhone.setText("13900000009");
        b.btnMsgCode.performClick();
        waitUntil(() -> AccountApi.lastCode(server, "13900000009") != null);
        b.etCode.setText(AccountApi.lastCode(server, "13900000009"));
        b.cbAgree.setChecked(true);
        // The login shot is taken with phone, code and agreement filled, before submitting.
        shot(login.getWindow().getDecorView(), "03-login");
        b.nextStep.performClick();

        MainActivity main = next(login, MainActivity.class);
        waitUntil(() -> main.findViewById(R.id.recyclerview) != null);
        // The test settles after the list appears, so the goods shot shows the loaded screen.
        settle();
        shot(main.getWindow().getDecorView(), "04-goods");
        // Tabs and shot names are paired by index, so both arrays must keep the same length and
        // order.
        int[] tabs = {R.id.tab_line, R.id.tab_order, R.id.tab_message, R.id.tab_mine};
        String[] names = {"05-lines", "06-orders", "07-messages", "08-mine"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            settle();
            shot(main.getWindow().getDecorView(), names[i]);
        }
    }
}
