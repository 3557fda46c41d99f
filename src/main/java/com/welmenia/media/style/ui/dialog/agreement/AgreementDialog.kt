/*
 * Opens AgreementPopup for the given url and title. Back presses and outside taps cannot close it,
 * it is destroyed on dismiss, and action receives the user's choice.
 */
package com.welmenia.media.style.ui.dialog.agreement

import android.app.Activity
import com.lxj.xpopup.XPopup

/**
 * 隐私协议弹窗：展示 url 的内容，同意或拒绝后回调 action。必须二选一，返回键与点击外部不关闭
 */
object AgreementDialog {

    fun show(activity: Activity, url: String, title: String, action: (isConfirm: Boolean) -> Unit) {
        XPopup.Builder(activity)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(AgreementPopup(activity, url, title, action))
            .show()
    }
}
