/*
 * Posts true on the same comment_success channel used for new comments, then runs the caller's
 * action; the reply itself is not used.
 */
package com.welmenia.media.style.ui.dialog

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.style.model.CommentList

/**
 * 回复发表成功：告诉其他页面（"comment_success"），再交给调用方
 */
internal class ReplyAddedCallback(private val action: () -> Unit) : (CommentList) -> Unit {
    override fun invoke(comment: CommentList) {
        LiveEventBus.get("comment_success", Boolean::class.java).post(true)
        action()
    }
}
