/**
 * Stand-in for predictor's CNToastCustom (the library is not public): a Toast with its own view, a
 * rounded dark box of the given size (dp), corner radius (dp), background alpha (0-255) and text
 * size (sp); longDuration picks Toast.LENGTH_LONG.
 */
package com.predictor.library.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

public class CNToastCustom {

    public static void showCustomToast(Context context, String msg, int widthDp, int heightDp, int radiusDp,
                                       int bgAlpha, int textSizeSp, boolean longDuration) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        textView.setText(msg);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        textView.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.argb(bgAlpha, 0, 0, 0));
        bg.setCornerRadius(radiusDp * density);
        textView.setBackground(bg);
        FrameLayout root = new FrameLayout(context);
        root.addView(textView, new FrameLayout.LayoutParams((int) (widthDp * density), (int) (heightDp * density)));
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Toast toast = new Toast(context);
        toast.setView(root);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }
}
