/*
 * Decides what happens to non-web links from a page. Phone, SMS and mail links open directly, and
 * other schemes open only after the user confirms in a dialog.
 */
package com.welmenia.media.style.webview

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.style.R
import com.welmenia.media.style.ui.dialog.DialogManager

/**
 * 网页里非 http 链接的处理
 */
object ByWebTools {

    private val SAFETY_SCHEMES = setOf("tel", "sms", "smsto", "mailto")

    /**
     * 电话、短信、邮件链接直接交给系统应用；其余返回 false
     */
    fun handleSafetyThirdApp(activity: FragmentActivity, url: String): Boolean {
        // The scheme is lowercased, so "TEL:10086" matches. A URL with no scheme gives null, which
        // is not in the set, so the method returns false.
        if (Uri.parse(url).scheme?.lowercase() !in SAFETY_SCHEMES) return false
        open(activity, url)
        return true
    }

    /**
     * 其他应用的链接：有应用能打开时先询问用户，同意后再打开；都不在网页里加载
     */
    fun handleUnSafetyThirdApp(activity: FragmentActivity, url: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (intent.resolveActivity(activity.packageManager) != null && !activity.isFinishing) {
            DialogManager.showMessageDialog(
                activity,
                activity.getString(R.string.txt_open_third_app),
                onConfirm = { open(activity, url) }
            )
        }
        // Returns true even when no app can open the link or no dialog is shown, so the page never
        // loads such a link.
        return true
    }

    private fun open(activity: FragmentActivity, url: String) {
        // A failure to start the activity is swallowed without any message.
        runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }
}
