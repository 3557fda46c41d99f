/*
 * Shows a centered notice with a title and body text. Its single button closes it, and the popup
 * is destroyed on dismiss.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.R

/**
 * 免责声明、版权声明：标题、正文与“我知道了”
 */
object ResponsibilityDialog {

    fun show(context: Context, content: String?, title: String?) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(object : CenterPopupView(context) {
                override fun getImplLayoutId(): Int = R.layout.dialog_responsibility

                override fun onCreate() {
                    // A null title or content leaves that TextView empty.
                    popupImplView.findViewById<TextView>(R.id.tvTitle).text = title
                    popupImplView.findViewById<TextView>(R.id.tvContent).text = content
                    popupImplView.findViewById<TextView>(R.id.tvKnow).throttleClick { dismiss() }
                }
            })
            .show()
    }
}
