/*
 * Holds the content that a detail page's bottom bar acts on, and runs comment, collect and share
 * for it. Call setContent before any action. Until then contentId is null, so collect does nothing
 * and comment and share receive a null id. Comment is gated by canComment, collect by login.
 */
package com.welmenia.media.style.widget.bottomToolView

import androidx.fragment.app.FragmentActivity
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.IntegralManager

/**
 * 详情页底栏要操作的内容：评论（登录后）、收藏（登录后）与分享
 */
class BottomToolViewHelper(val activity: FragmentActivity) {

    var contentId: String? = null
        private set
    var title: String = ""
        private set
    var contentType: Int = 1
        private set
    private var commentEnable = true
    var likeEnable = true
        private set
    private var shareModel: ShareModel? = null

    fun setContent(
        id: String?,
        title: String?,
        contentType: Int,
        commentEnable: Boolean,
        likeEnable: Boolean,
        model: ShareModel?,
    ) {
        this.contentId = id
        this.title = title ?: ""
        this.contentType = contentType
        this.commentEnable = commentEnable
        this.likeEnable = likeEnable
        this.shareModel = model
    }

    /** 内容与全局都允许评论 */
    val canComment: Boolean
        get() = commentEnable && Configuration.instance.globalCanComment()

    /** 打开评论输入框，发布成功后加积分并回调 */
    fun comment(onCommented: () -> Unit) {
        // Shows the cannot-comment toast and stops when either the content flag or the global
        // configuration forbids comments.
        if (!canComment) return R.string.txt_canot_comment.toast()
        BottomInputDialog.commentStyleLight(activity, contentId, title, contentType) {
            R.string.txt_comment_success.toast()
            // This runs after a successful post: a toast, comment points for this content, then
            // the caller's count update.
            IntegralManager.addIntegralComment(activity, contentId)
            onCommented()
        }
    }

    /** 收藏或取消收藏（isCollect 为当前状态），成功后回调新状态 */
    fun collect(isCollect: Boolean, action: (Boolean) -> Unit) {
        // Without a content id the method returns before the login prompt.
        val id = contentId ?: return
        activity.withLogin {
            // isCollect is the state before the change. The action callback is handed to the
            // repository together with the id, title and type.
            DefaultApiRepository.instance.updateCollectStatus(activity, id, title, contentType, isCollect, action)
        }
    }

    fun share() = shareContent(activity, contentId, contentType, shareModel)
}
