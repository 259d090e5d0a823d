/*
 * The dialog is built in code and kept in one static field. At most one is open at a time, and
 * unShow closes the one shown last, from any screen.
 */
package com.lorvivan.ylzdriver.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One app-wide loading dialog: a spinner with "加载中...". show replaces a dialog that is still
 * open.
 */
public class LoadingDialog {

    private static Dialog dialog;

    public static void show(Context context) {
        unShow();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 24 dp turned into pixels, e.g. 72 px at density 3.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        layout.addView(text);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // Back can't close it; only unShow does.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void unShow() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field makes a second unShow do nothing.
            dialog = null;
        }
    }
}
