/*
 * Binds each full-screen short-video item: title, author, a blurred cover, and actions for like,
 * comment, share, collect and a notice dialog. Likes go through a LikeHelper paired with a
 * LikeUpdateHelper. Comments open a bottom dialog, and sharing goes through shareTiktok with a
 * ShareModel built from the item. Collecting calls DefaultRepository and writes the returned
 * status back into the item's interactive model, so the next bind of that item shows it. The same
 * value 2 is passed to every helper, dialog and repository call that takes it. The full-screen and
 * notice views have their visibility set both ways on each bind, because holders are recycled.
 */
package com.welmenia.media.video.ui.adapter

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadBlurImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.api.DefaultRepository
import com.welmenia.media.style.extensions.formatNumberHandle
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareTiktok
import com.welmenia.media.style.ui.dialog.BottomCommentListDialog
import com.welmenia.media.style.ui.dialog.ResponsibilityDialog
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeType
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.video.R
import com.welmenia.media.video.databinding.VideoItemTiktokBinding
import com.welmenia.media.video.model.VideoDetailModel

class TikTokAdapter() :
    BaseQuickAdapter<VideoDetailModel, BaseViewHolder>(R.layout.video_item_tiktok) {

    override fun convert(holder: BaseViewHolder, item: VideoDetailModel) {
        // A fresh binding is made from the recycled itemView on every bind; nothing is cached in
        // the holder.
        val binding = VideoItemTiktokBinding.bind(holder.itemView)
        binding.tvTitle.text = item.title
        binding.tvName.text = item.author
        // The cover is shown blurred with radius 25.
        binding.ivCover.loadBlurImage(item.thumbUrl(), radius = 25.0f)
        // 点击操作
        val likeUpdateHelper = LikeUpdateHelper(context, item.id, item.title, 2)
        // A new LikeHelper is built per bind, seeded with the item's current like flag and count.
        // Taps are allowed only when isCanLike is set, and changes go through the LikeUpdateHelper
        // above.
        val likeHelper =
            LikeHelper(context, binding.llLike).apply {
                initView(
                    LikeType.VIDEO_FULL,
                    item.interactiveModel?.status?.isLike,
                    item.interactiveModel?.statistics?.likeCount,
                    binding.ivLike,
                    binding.tvLikeNum, true,
                )
                initEvent(item.isCanLike)
                setUpdateHelper(likeUpdateHelper)
            }
        //评论个数
        val interactiveModel = item.interactiveModel
        // A missing count turns into the text "null" here, because toString is called on a
        // nullable value. The comment label is used only when formatNumberHandle returns empty
        // text.
        val commentCount = interactiveModel?.statistics?.commentCount.toString()
        val commentText = formatNumberHandle(commentCount)
        binding.tvCommentNum.text =
            if (TextUtils.isEmpty(commentText)) toText(R.string.video_comment) else commentText

        // If the context does not resolve to a FragmentActivity, the tap does nothing. A null
        // title is passed as an empty string.
        binding.llComment.throttleClick {
            //初始化评论对话框
            (getActivity(this.context) as? FragmentActivity)?.let { activity ->
                BottomCommentListDialog.show(
                    activity,
                    item.id,
                    item.title ?: "",
                    item.isComment,
                    2
                )
            }
        }
        // 分享
        binding.llShare.throttleClick {
            // The share data comes straight from the item's share fields, with no fallbacks.
            this.context.shareTiktok(
                item.id, 2, ShareModel(item.shareUrl, item.shareTitle, item.shareImageUrl, item.shareDescription)
            )
        }
        // Each item keeps its own collect state, also in its model for later binds.
        var isCollect = item.interactiveModel?.status?.isCollect ?: false
        binding.tvCollect.text = toText(if (isCollect) R.string.video_have_collection else R.string.video_collection)
        binding.ivCollect.setImageResource(
            if (isCollect) R.mipmap.icon_video_cllection_orange_32_sel else R.mipmap.icon_video_cllection_white_32
        )
        // The current state is sent to the server first; the flag and icon follow the state the
        // callback reports.
        binding.llCollect.throttleClick {
            //收藏
            DefaultRepository.updateCollectStatus(
                this.context,
                item.id,
                item.title ?: "",
                2,
                isCollect
            ) { status ->
                isCollect = status
                // If interactiveModel or its status is null, only the local flag and the views
                // change, so a later rebind shows the old state.
                item.interactiveModel?.status?.isCollect = status
                binding.tvCollect.text =
                    toText(if (isCollect) R.string.video_have_collection else R.string.video_collection)
                binding.ivCollect.setImageResource(
                    if (isCollect) R.mipmap.icon_video_cllection_orange_32_sel else R.mipmap.icon_video_cllection_white_32
                )
            }
        }

        //是否有全屏跳转
        binding.llFull.visibility = if (item.displayMode == 2) View.VISIBLE else View.GONE

        //责任声明
        val (dialogTitle, disclaimer) = if (item.isMediaGroup) {
            toText(R.string.txt_responsibility) to Configuration.instance.disclaimer
        } else {
            toText(R.string.str_copyright_notice) to Configuration.instance.copyrightNotice
        }
        // Hidden again for an item without a notice, so a recycled view keeps none of an earlier
        // item's.
        if (!disclaimer.isNullOrEmpty()) {
            binding.tvResponsibility.text = dialogTitle
            binding.tvResponsibility.visibility = View.VISIBLE
            // The listener is set again on each bind, so the dialog shows the current item's text
            // and title rather than those of a recycled one.
            binding.tvResponsibility.throttleClick {
                ResponsibilityDialog.show(
                    this.context, disclaimer, dialogTitle
                )
            }
        } else {
            binding.tvResponsibility.visibility = View.GONE
        }
    }
}
