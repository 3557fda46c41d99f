/*
 * A detail-page bottom bar that shows the comment count, a like button, the collect state and a
 * share icon, and passes each tap to a BottomToolViewHelper. Set the helper first: setViewStatus
 * returns without doing anything while the helper is null, and the click handlers ignore a null
 * helper. setViewStatus stores the comment count, the comment permission and the collect state in
 * fields. The click callbacks then update those fields locally once the helper reports a
 * successful comment or collect.
 */
package com.welmenia.media.style.widget.bottomToolView

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.BottomToolLayoutBinding
import com.welmenia.media.style.extensions.execute
import com.welmenia.media.style.extensions.formatNumberHandle
import com.welmenia.media.style.extensions.isCommentTextColor
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeType
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper

/**
 * 详情页底栏：评论输入、评论数、点赞、收藏与分享，操作的内容由 BottomToolViewHelper 给出
 */
class BottomToolView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = BottomToolLayoutBinding.inflate(context.layoutInflater, this, true)
    private var helper: BottomToolViewHelper? = null
    private var commentCount = 0
    private var canComment = true
    private var collectStatus = false

    fun setBottomToolViewHelper(helper: BottomToolViewHelper) {
        this.helper = helper
    }

    /** 显示点赞、评论、收藏的数量与状态；点赞按钮随之就绪 */
    fun setViewStatus(
        likeStatus: Boolean,
        likeCount: Int,
        canLike: Boolean,
        commentCount: Int,
        canComment: Boolean,
        collectStatus: Boolean,
    ) {
        val helper = helper ?: return
        this.commentCount = commentCount
        // Commenting needs both the caller's flag and the helper's check (content plus global
        // configuration). The result also sets the input text colour.
        this.canComment = canComment && helper.canComment
        this.collectStatus = collectStatus
        binding.tvCommentNum.text = commentCount.toString().formatNumberHandle()
        binding.tvInputComment.isCommentTextColor(this.canComment)
        // false draws the static icon for the stored state and plays no Lottie animation.
        showCollect(false)
        // A new LikeHelper is built on each call and bound to the like container, icon and count
        // text. Tapping like works only when canLike and helper.likeEnable are both true.
        LikeHelper(context, binding.flLike).apply {
            initView(LikeType.NEW_LIGHT, likeStatus, likeCount, binding.ivLike, binding.tvLikeNum, true)
            initEvent(canLike && helper.likeEnable)
            setUpdateHelper(LikeUpdateHelper(context, helper.contentId, helper.title, helper.contentType))
        }
    }

    /** 点击：输入框发表评论，评论图标交给 onComment，收藏与分享交给 helper */
    fun initClickEvent(onComment: (() -> Unit)? = null) {
        binding.tvInputComment.throttleClick {
            helper?.comment {
                // The count is raised locally after a successful post and reformatted, so 12
                // becomes 13 without any reload.
                commentCount += 1
                binding.tvCommentNum.text = commentCount.toString().formatNumberHandle()
            }
        }
        binding.ivComment.throttleClick { onComment?.invoke() }
        binding.ivCollect.throttleClick {
            // Passes the current state. The callback's new state is stored before showCollect, so
            // the animation reads the updated value.
            helper?.collect(collectStatus) {
                collectStatus = it
                showCollect(true)
            }
        }
        binding.ivShare.throttleClick { helper?.share() }
    }

    private fun showCollect(animate: Boolean) {
        if (animate) {
            // The animated path hands the Lottie file, the new state and the black icon to
            // execute. The static path picks the orange selected icon or the black one.
            binding.ivCollect.execute("lottie/collect_com.json", collectStatus, R.mipmap.icon_interflow_cllection_black)
        } else {
            binding.ivCollect.setImageResource(
                if (collectStatus) R.mipmap.icon_interflow_cllection_orange_sel else R.mipmap.icon_interflow_cllection_black
            )
        }
    }
}
