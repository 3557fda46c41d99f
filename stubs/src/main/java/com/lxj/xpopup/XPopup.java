// Stand-in for XPopup (com.lxj.xpopup, not served here): builds popups that are laid over the activity's window.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;

public class XPopup {

    public static class Builder {
        private final PopupInfo info = new PopupInfo();

        /** The popup shows over the activity of its own context. */
        public Builder(Context context) {
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            info.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            info.isDestroyOnDismiss = isDestroyOnDismiss;
            return this;
        }

        /** Popups are always views over the activity's window here. */
        public Builder isViewMode(boolean isViewMode) {
            return this;
        }

        /** The stand-in has no drag gesture. */
        public Builder enableDrag(boolean enableDrag) {
            return this;
        }

        /** The host shows no soft keyboard to move above. */
        public Builder moveUpToKeyboard(boolean moveUpToKeyboard) {
            return this;
        }

        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            info.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        public Builder atView(View atView) {
            info.atView = atView;
            return this;
        }

        public Builder isCenterHorizontal(boolean isCenterHorizontal) {
            info.isCenterHorizontal = isCenterHorizontal;
            return this;
        }

        public Builder offsetX(int offsetX) {
            info.offsetX = offsetX;
            return this;
        }

        public Builder offsetY(int offsetY) {
            info.offsetY = offsetY;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismissOnBackPressed) {
            info.isDismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            info.isDismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            info.popupAnimation = popupAnimation;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }
    }
}
