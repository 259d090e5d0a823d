package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Stand-in for XPopup's BasePopupView (XPopup is not served by Maven Central): a FrameLayout that
 * show() fills with getImplLayoutId(), puts on screen over a dimmed background (in view mode into
 * the activity's content view, otherwise in a Dialog that resizes above the keyboard) and then
 * calls onCreate(); dismiss() takes it off again. A tap outside the popup dismisses it.
 */
public abstract class BasePopupView extends FrameLayout {
    /** Set by XPopup.Builder: true puts the popup into the activity's content view. */
    public boolean viewMode;
    /** Set by XPopup.Builder: corner radius in px of the popups that draw their own background. */
    public float borderRadius;
    /** View mode: the dim layer added into android.R.id.content that holds this popup. */
    private FrameLayout shade;
    /** Dialog mode: the dialog whose content is this popup. */
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout inflated into the popup; 0 when the popup builds its views in onCreate. */
    protected abstract int getImplLayoutId();

    /** Where on the screen the popup sits. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** Called once the content is inflated and on screen; findViewById finds the layout's views. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        }
        setClickable(true);
        Activity activity = findActivity(getContext());
        if (viewMode) {
            shade = new FrameLayout(getContext());
            shade.setBackgroundColor(0x80000000);
            shade.setOnClickListener(v -> dismiss());
            shade.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, getPopupGravity()));
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(shade, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(getPopupGravity());
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(d -> dismiss());
            dialog.show();
        }
        onCreate();
        return this;
    }

    /** Does nothing when the popup is not showing. */
    public void dismiss() {
        if (dialog != null) {
            Dialog d = dialog;
            dialog = null;
            d.setOnDismissListener(null);
            d.dismiss();
        }
        if (shade != null) {
            ((ViewGroup) shade.getParent()).removeView(shade);
            shade = null;
        }
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
