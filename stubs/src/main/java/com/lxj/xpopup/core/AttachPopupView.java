// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup, not served here): a popup placed at the builder's atView.
package com.lxj.xpopup.core;

import android.content.Context;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }
}
