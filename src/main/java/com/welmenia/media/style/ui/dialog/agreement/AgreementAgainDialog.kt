/*
 * Shows a second, blocking prompt with two buttons. Either button dismisses the prompt and then
 * reports the choice as a boolean.
 */
package com.welmenia.media.style.ui.dialog.agreement

import android.app.Activity
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.R

/**
 * 拒绝隐私协议后的再次确认：“再看看”回调 true，“退出应用”回调 false
 */
object AgreementAgainDialog {

    fun show(activity: Activity, action: (isYes: Boolean) -> Unit) {
        XPopup.Builder(activity)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(object : CenterPopupView(activity) {
                override fun getImplLayoutId(): Int = R.layout.dialog_agreement_again

                override fun onCreate() {
                    popupImplView.findViewById<TextView>(R.id.tvAgain).throttleClick {
                        dismiss()
                        action(true)
                    }
                    popupImplView.findViewById<TextView>(R.id.tvExit).throttleClick {
                        dismiss()
                        action(false)
                    }
                }
            })
            .show()
    }
}
