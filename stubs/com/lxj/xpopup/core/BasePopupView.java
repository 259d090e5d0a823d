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
 * show() fills with getImplLayoutId(), puts on screen (into the activity's content view over a dim
 * layer in view mode, otherwise in a Dialog) and then calls onCreate() the first time; dismiss()
 * takes it off again. A tap outside the popup dismisses it.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private boolean created;
    private boolean showing;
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
        if (showing) return this;
        showing = true;
        boolean first = !created;
        if (first && getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        }
        created = true;
        setClickable(true);
        Activity activity = findActivity(getContext());
        if (popupInfo.isViewMode && activity != null) {
            shade = new FrameLayout(getContext());
            shade.setBackgroundColor(popupInfo.hasShadowBg ? 0x80000000 : Color.TRANSPARENT);
            shade.setOnClickListener(v -> dismiss());
            shade.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, getPopupGravity()));
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(shade, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            dialog = new Dialog(activity != null ? activity : getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(getPopupGravity());
            if (popupInfo.hasShadowBg) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(0.5f);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            window.setSoftInputMode(popupInfo.moveUpToKeyboard
                    ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(d -> dismiss());
            dialog.show();
        }
        if (first) onCreate();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (dialog != null) {
            Dialog d = dialog;
            dialog = null;
            d.setOnDismissListener(null);
            d.dismiss();
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (shade != null) {
            if (shade.getParent() != null) ((ViewGroup) shade.getParent()).removeView(shade);
            shade = null;
        }
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            created = false;
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
