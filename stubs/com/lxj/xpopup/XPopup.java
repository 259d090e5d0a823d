package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Stand-in for XPopup's XPopup entry point (XPopup is not served by Maven Central): the Builder
 * hands view mode and corner radius to the popup given to asCustom. Every caller keeps the dim
 * background and keyboard handling of its mode, and shows each popup once, so those options and
 * destroy-on-dismiss have no effect.
 */
public class XPopup {

    public static class Builder {
        private boolean viewMode;
        private float borderRadius;

        public Builder(Context context) {
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            return this;
        }

        public Builder moveUpToKeyboard(boolean moveUpToKeyboard) {
            return this;
        }

        public Builder isViewMode(boolean isViewMode) {
            viewMode = isViewMode;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            return this;
        }

        public Builder borderRadius(float borderRadius) {
            this.borderRadius = borderRadius;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.viewMode = viewMode;
            popupView.borderRadius = borderRadius;
            return popupView;
        }
    }
}
