/*
 * A function object that submits a reply to an existing comment. It checks the input like
 * CommentSubmitAction but uses its own toast text. Its request also carries topId, parentId and
 * feedbackUserId, and it uses reply-specific callbacks.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultRepository
import com.welmenia.media.style.model.CommentParamModel
import com.welmenia.media.utils.UserSaved

internal class ReplySubmitAction(
    private val content: String?,
    private val contentId: String?,
    private val sourceName: String,
    private val contentType: Int,
    private val topId: String,
    private val parentId: String,
    private val feedbackUserId: String,
    private val context: Context,
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Only content and contentId are validated. The three reply ids are sent exactly as given,
        // even if empty.
        if (content.isNullOrBlank() || contentId.isNullOrBlank()) {
            R.string.txt_canot_empty_reply.toText().toast()
        } else {
            val param = CommentParamModel(
                content = content,
                contentId = contentId,
                sourceName = sourceName,
                contentType = contentType,
                userId = UserSaved.getUserId(),
                topId = topId,
                parentId = parentId,
                feedbackUserId = feedbackUserId,
            )
            // contentType goes both inside the param and as a separate argument. The caller's
            // action runs through ReplyAddedCallback.
            DefaultRepository.addCommentOrReply(context,param,contentType, ReplyAddedCallback(action), ReplyAddFailedCallback(context))
        }
    }
}
