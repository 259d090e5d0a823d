package com.lxj.xpopup.core;

/**
 * Stand-in for XPopup's PopupInfo (XPopup is not served by Maven Central): the options that
 * XPopup.Builder collects and BasePopupView.show()/dismiss() act on.
 */
public class PopupInfo {
    /** Dims the screen behind the popup. */
    public boolean hasShadowBg = true;
    /** Dialog mode only: the window resizes above the soft keyboard instead of staying put. */
    public boolean moveUpToKeyboard = true;
    /** true: the popup is added into the activity's content view; false: it is shown in a Dialog. */
    public boolean isViewMode;
    /** Drops the inflated content on dismiss, so a later show() builds it again. */
    public boolean isDestroyOnDismiss;
    /** Corner radius in px of the popups that draw their own background. */
    public float borderRadius;
}
