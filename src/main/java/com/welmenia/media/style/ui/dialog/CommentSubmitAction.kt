/*
 * A function object that submits a top-level comment. Invoking it shows an empty-comment toast
 * when either the content or the content id is missing. Otherwise it builds a CommentParamModel
 * with the saved user id and hands it to DefaultRepository.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultRepository
import com.welmenia.media.style.model.CommentParamModel
import com.welmenia.media.utils.UserSaved

internal class CommentSubmitAction(
    private val content: String?,
    private val contentId: String?,
    private val sourceName: String,
    private val contentType: Int,
    private val context: Context,
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Whitespace-only text counts as blank, so content of "   " only shows the toast and sends
        // no request.
        if (content.isNullOrBlank() || contentId.isNullOrBlank())
            R.string.txt_canot_empty_comment.toText().toast()
        else {
            val param = CommentParamModel(
                content = content,
                contentId = contentId,
                sourceName = sourceName,
                contentType = contentType,
                userId = UserSaved.getUserId()
            )
            // The caller's action is wrapped in the success callback.
            DefaultRepository.addCommentOrReply(context,param,contentType, CommentAddedCallback(action), CommentAddFailedCallback(context))
        }
    }
}
