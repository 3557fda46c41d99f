// Stand-in for XPopup's popup options (com.lxj.xpopup, not served here): what XPopup.Builder sets on a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean autoOpenSoftInput = false;
    public boolean isCenterHorizontal = false;
    public int offsetX;
    public int offsetY;
    public View atView;
    /** Null: the popup's own way in. */
    public PopupAnimation popupAnimation;
}
