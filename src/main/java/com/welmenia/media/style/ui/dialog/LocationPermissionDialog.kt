/*
 * Shows a bottom popup asking to use the user's location for local news, and neither a back press
 * nor an outside tap can close it. Allow runs the caller's action and then dismisses. Prohibit
 * only dismisses, so the action does not run on that path.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogBottomLocationBinding

object LocationPermissionDialog {

    fun show(context: Context, action: () -> Unit) {
        XPopup.Builder(context)
            .isViewMode(false)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(object : BottomPopupView(context) {
                override fun getImplLayoutId(): Int = R.layout.dialog_bottom_location

                override fun onCreate() {
                    DialogBottomLocationBinding.bind(popupImplView).apply {
                        // The message names the app through AppUtils.getAppName(), read each time
                        // the popup is created.
                        textContent.text = "我们会基于地理位置对应的地区向你展示、推荐你所在地区的本地相关新闻（即${AppUtils.getAppName()}的本地栏目）"
                        textAllow.throttleClick {
                            action()
                            dismiss()
                        }
                        textProhibit.throttleClick { dismiss() }
                    }
                }
            }).show()
    }
}
