/*
 * Wires the interaction bar under a list item (share, comment, like and collect) to one
 * DataListModel, through extension functions on its binding that a caller invokes per item. Like
 * and collect write their new state back into the same news object, so rebinding that item shows
 * the updated state. Share, comment and collect clicks go through throttleClick.
 */
package com.welmenia.media.news.ui

import android.content.Context
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultRepository
import com.welmenia.media.style.databinding.LayoutMediaInteractBinding
import com.welmenia.media.style.extensions.execute
import com.welmenia.media.style.extensions.formatNumberHandle
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareTiktok
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeType
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper

/** 列表条目下的互动栏：分享 */
fun LayoutMediaInteractBinding.share(context: Context, news: DataListModel, contentType: Int) =
    llShare.throttleClick {
        // Sharing uses the item's jumpId as the content id, together with the item's own share
        // fields.
        context.shareTiktok(
            news.jumpId, contentType,
            ShareModel(news.shareUrl, news.shareTitle, news.shareImageUrl, news.shareDescription)
        )
    }

/** 评论数；点击交给 action */
fun LayoutMediaInteractBinding.comment(news: DataListModel, action: () -> Unit) {
    tvComment.text = news.commentCount.toString().formatNumberHandle()
    llComment.throttleClick { action() }
}

/** 点赞：点赞状态与数量随之写回条目 */
fun LayoutMediaInteractBinding.like(context: Context, news: DataListModel, contentType: Int) =
    LikeHelper(context, llLike).run {
        // A null liked counts as not liked. A likesCount that is null or not a plain integer
        // starts at 0; "1.2w", for example, shows as 0.
        initView(LikeType.NEW_LIGHT, news.liked ?: false, news.likesCount?.toIntOrNull() ?: 0, ivLike, tvLike, true)
        initEvent()
        setUpdateHelper(LikeUpdateHelper(context, news.jumpId, news.title, contentType) { news.liked = it })
    }

/** 收藏（登录后）：收藏状态随之写回条目 */
fun LayoutMediaInteractBinding.collect(news: DataListModel, contentType: Int) {
    // The starting icon reflects news.collected before any click.
    ivCollect.setImageResource(if (news.collected) R.mipmap.icon_interflow_cllection_orange_sel else R.mipmap.icon_interflow_cllection_black)
    llCollect.throttleClick {
        // Without a jumpId the click does nothing at all, not even a login prompt.
        val id = news.jumpId ?: return@throttleClick
        context.withLogin {
            // The current collected state is sent along. The value returned in the callback
            // replaces news.collected and is passed to ivCollect.execute together with the collect
            // Lottie asset path and the uncollected icon.
            DefaultRepository.updateCollectStatus(context, id, news.title ?: "", contentType, news.collected) {
                news.collected = it
                ivCollect.execute("lottie/collect_com.json", it, R.mipmap.icon_interflow_cllection_black)
            }
        }
    }
}
