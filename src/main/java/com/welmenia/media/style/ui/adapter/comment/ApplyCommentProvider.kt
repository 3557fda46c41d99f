/*
 * Renders one comment row in a multi-type list adapter: avatar, name, a collapsible message with a
 * read-more label, and the time with the IP location. A reply button appears only under the
 * conditions below. Tapping it opens a reply dialog, and a successful reply shows a toast and adds
 * comment points for the content.
 */
package com.welmenia.media.style.ui.adapter.comment

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem20Binding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.UserSaved

/**
 * publisherId is compared with the signed-in user id to decide whether this user may reply.
 * contentId goes to the reply dialog and to the points call.
 */
class ApplyCommentProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    val contentId: String?,
    private val publisherId: String? = null,
) : BaseItemProvider<CommentList>() {
    override fun convert(helper: BaseViewHolder, item: CommentList) {
        val binding = AppCommonItem20Binding.bind(helper.itemView)
        imageLoaderOf().loadImage(
            binding.ivHead,
            item.userHeaderImage,
            R.mipmap.pic_login_avatar_def,
            R.mipmap.pic_login_avatar_def
        )
        binding.commentName.text = item.userName
        binding.atlasMessage.apply {
            text = item.content
            bind(item)
            setContent(item.content)
            spannableViewColor()
            spannableViewClicked()
            setExpandString(toText(R.string.read_more))
        }
        // If formatTime returns null or blank, the label is "IP " followed by attr. Otherwise it
        // is the formatted time, a middle dot, then "IP" and attr with no space between them.
        binding.tvCommentTime.text = if (formatTime(item.createTime).isNullOrBlank()) {
            "IP ${item.attr}"
        } else {
            "${formatTime(item.createTime)} · IP${item.attr}"
        }
        // Only the last comment, written by someone else, can be answered by the publisher
        binding.tvApplyQuestioning.visibility =
            if (item.commentId == (adapter?.data?.last()?.commentId) && item.userId != UserSaved.getUserId() && publisherId == UserSaved.getUserId()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The primary theme colour is set on every bind, whether the button is shown or not.
        binding.tvApplyQuestioning.setTextColor(SkinTheme.colorPrimary())
        // Taps pass through throttleClick. If the view's context does not resolve to an activity,
        // the tap does nothing.
        binding.tvApplyQuestioning.throttleClick {
            val activity = context.getActivity()
            if (activity != null) {
                // The reply quotes this comment's content. The trailing lambda runs on success and
                // credits comment points to contentId.
                BottomInputDialog.reply(
                    activity,
                    contentId,
                    item.content,
                    4,
                    null,
                    null,
                    null
                ) {
                    ToastUtils.showShort(R.string.txt_comment_success)
                    IntegralManager.addIntegralComment(activity, contentId)
                }
            }
        }
    }
}
