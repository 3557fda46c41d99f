/*
 * Shows the exception's message as a toast, or the reply-failed string when the message is null.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.R

/**
 * 回复发表失败：提示原因
 */
internal class ReplyAddFailedCallback(private val context: Context) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        (e.message ?: context.getString(R.string.txt_reply_failed)).toast()
    }
}
