/*
 * Copies like and collect status and the counts from an InteractiveModel into the bottom tool bar.
 * The like and comment permissions come from the video detail model, not from the interaction
 * result.
 */
package com.welmenia.media.video.ui.activity

import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.widget.bottomToolView.BottomToolViewHelper
import com.welmenia.media.video.model.VideoDetailModel

internal fun VideoDetailActivity.bindBottomToolView(
    result: InteractiveModel,
    btvHelper: BottomToolViewHelper,
    model: VideoDetailModel,
) {
    result.let {
        binding.bottomView.run {
            setBottomToolViewHelper(btvHelper)
            setViewStatus(
                likeStatus = it.status.isLike,
                likeCount = it.statistics.likeCount,
                canLike = model.isCanLike,
                commentCount = it.statistics.commentCount,
                canComment = model.isComment,
                collectStatus = it.status.isCollect
            )
            // Passes a callback that smoothly scrolls the comment list back to position 0.
            initClickEvent({ binding.comment.smoothScrollToPosition(0) })
        }
    }
}
