/*
 * Shows a centered popup that explains why storage, camera or location access is needed, with the
 * permission name in bold mid-sentence. Each show function builds its message and passes it, with
 * a confirm action, to the private builder. When the caller gives no action, confirm opens this
 * app's page in system settings. The builder's popup cannot be dragged, is destroyed on dismiss,
 * and closes on cancel or after confirm runs its action.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogPermissionRefuseBinding
import com.welmenia.media.style.extensions.drawableBackground

object ExplainDialog {

    fun showExplainStorage(context: Context, action: (() -> Unit)? = null) {
        // SpanUtils applies setBold to the segment appended just before it, so only the permission
        // name is bold and the text around it stays plain.
        val spannable = SpanUtils()
            .append(toText(R.string.txt_permission_1))
            .append(toText(R.string.txt_local_album)).setBold()
            .append(toText(R.string.txt_permission_2))
            .create()
        // The null check runs at click time: with no action, confirm opens this app's details page
        // in system settings.
        build(context, spannable) { if (action == null) PermissionUtils.launchAppDetailsSettings() else action() }
    }

    fun showExplainCamera(context: Context, action: (() -> Unit)? = null) {
        val spannable = SpanUtils()
            .append(toText(R.string.txt_permission_3))
            .append(toText(R.string.txt_camera)).setBold()
            .append(toText(R.string.txt_permission_4))
            .create()
        build(context, spannable) { if (action == null) PermissionUtils.launchAppDetailsSettings() else action() }
    }

    fun showExplainLocation(context: Context, action: (() -> Unit)? = null) {
        val spannable = SpanUtils()
            .append(toText(R.string.txt_permission_5))
            .append(toText(R.string.txt_geographical_position)).setBold()
            .append(toText(R.string.txt_permission_6))
            .create()
        build(context, spannable) { if (action == null) PermissionUtils.launchAppDetailsSettings() else action() }
    }

    /**
     * Takes a non-null action because each caller has already folded in the settings fallback.
     */
    private fun build(context: Context, spannable: SpannableStringBuilder, action: () -> Unit) {
        XPopup.Builder(context)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .asCustom(object : CenterPopupView(context) {
                override fun getImplLayoutId(): Int = R.layout.dialog_permission_refuse

                override fun onCreate() {
                    DialogPermissionRefuseBinding.bind(popupImplView).apply {
                        tvMessage.text = spannable
                        tvCancel.throttleClick { dismiss() }
                        tvSure.drawableBackground()
                        // The action runs before dismiss, so it executes while the popup is still
                        // showing.
                        tvSure.throttleClick {
                            action()
                            dismiss()
                        }
                    }
                }
            }).show()
    }
}
