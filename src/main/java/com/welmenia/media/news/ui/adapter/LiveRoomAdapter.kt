/*
 * Renders live-room entries through BaseQuickAdapter, showing the author name and avatar, the
 * text, the release time, and at most one media block chosen from the item's content. convert
 * picks a video frame, a single image, a nine-grid or no media, shows only the matching container,
 * and hands off to a helper that loads images and attaches click handlers. Each handler resolves
 * an Activity from the context and opens ViewerHelper, and does nothing if no Activity is found.
 * For video, onVideoStateChange receives true just before the viewer opens and false when the
 * viewer reports release.
 */
package com.welmenia.media.news.ui.adapter

import android.graphics.Typeface
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentLiveItemLiveBinding
import com.welmenia.media.news.model.InLiveDataModel
import com.welmenia.media.ninegridview.NineGridView
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.widget.viewer.ViewerHelper

/**
 * The callback defaults to a no-op, so callers that don't track video viewing can omit it.
 */
class LiveRoomAdapter(private val onVideoStateChange: (Boolean) -> Unit = {}) :
    BaseQuickAdapter<InLiveDataModel, BaseViewHolder>(R.layout.news_fragment_live_item_live) {
    override fun convert(holder: BaseViewHolder, item: InLiveDataModel) {
        // The binding wraps the holder's existing view on each convert call and inflates nothing
        // new.
        val binding = NewsFragmentLiveItemLiveBinding.bind(holder.itemView)
        binding.tvName.text = item.userName
        // Bold is applied on top of the view's current typeface.
        binding.tvName.setTypeface(binding.tvName.typeface, Typeface.BOLD)
        binding.tvNewsTitle.text = item.text
        // Null text counts as empty and hides the text view.
        binding.tvNewsTitle.isVisible = (item.text ?: "").isNotEmpty()
        binding.ivHead.loadImage(
            item.userHeaderImage,
            placeholderDrawable = R.mipmap.pic_login_avatar_def,
            errorDrawable = R.mipmap.pic_login_avatar_def,
        )
        // A row whose item has no time shows none.
        binding.tvTime.text = item.releaseTime?.takeIf { it.isNotEmpty() }?.formatTime()
        // A non-empty videoUrl wins even when pictures are present; the checks after it only run
        // without video.
        if (!item.videoUrl.isNullOrEmpty()) {
            //视频
            binding.flImg.isVisible = true
            binding.ivImg.isVisible = false
            binding.nineGridView.isVisible = false
            videoItem(binding, item)
        } else if (item.pictures.size == 1) {
            //单图
            binding.flImg.isVisible = false
            binding.ivImg.isVisible = true
            binding.nineGridView.isVisible = false
            singleImage(binding, item)
        } else if (item.pictures.size > 1) {
            //多图
            binding.flImg.isVisible = false
            binding.ivImg.isVisible = false
            binding.nineGridView.isVisible = true
            multiImage(binding, item)
        } else {
            // With no video and an empty picture list, all three media containers are hidden.
            binding.flImg.isVisible = false
            binding.ivImg.isVisible = false
            binding.nineGridView.isVisible = false
        }

    }

    private fun videoItem(binding: NewsFragmentLiveItemLiveBinding, item: InLiveDataModel) {
        // For any displayMode other than 2, the width is three quarters of the screen width minus
        // 67dp. Example: a 1080px screen at density 3 gives (1080 − 201) × 0.75 = 659.25,
        // truncated to 659px.
        if (item.displayMode != 2) {
            binding.ivVideoImage.updateLayoutParams {
                width =
                    ((ScreenUtils.getScreenWidth() - 67f.dp2px().toInt()) * 0.75).toInt()
            }
            binding.ivVideoImage.setRatioType(2)
            binding.ivVideoImage.loadImage(
                item.shotImageUrl,
                placeholderDrawable = R.mipmap.pic_placeholder_3_4,
                errorDrawable = R.mipmap.pic_placeholder_3_4,
            )
        } else {
            // With displayMode 2, the full screen width minus 67dp is used, with ratio type 1 and
            // 16:9 placeholders.
            binding.ivVideoImage.updateLayoutParams {
                width = (ScreenUtils.getScreenWidth() - 67f.dp2px().toInt())
            }
            binding.ivVideoImage.setRatioType(1)
            binding.ivVideoImage.loadImage(
                item.shotImageUrl,
                placeholderDrawable = R.mipmap.pic_placeholder_16_9,
                errorDrawable = R.mipmap.pic_placeholder_16_9,
            )
        }
        binding.flImg.throttleClick {
            val activity = context.getActivity()
            if (activity != null) {
                onVideoStateChange(true)
                // videoUrl was checked as non-empty above, so the empty fallback only satisfies
                // the nullable type.
                ViewerHelper.Builder().videos(item.shotImageUrl, item.videoUrl ?: "")
                    .onRelease { _, _ ->
                        onVideoStateChange(false)
                    }.build().show(activity, this)
            }
        }
    }

    private fun singleImage(binding: NewsFragmentLiveItemLiveBinding, item: InLiveDataModel) {
        binding.ivImg.loadImage(
            item.pictures[0],
            placeholderDrawable = R.mipmap.pic_placeholder_16_9,
            errorDrawable = R.mipmap.pic_placeholder_16_9,
        )
        binding.ivImg.throttleClick {
            val activity = context.getActivity()
            if (activity != null) {
                // The viewer receives the whole picture list, which here holds one URL.
                ViewerHelper.Builder().imageUrls2(item.pictures)
                    .build().show(activity, binding.ivImg)
            }
        }
    }

    private fun multiImage(binding: NewsFragmentLiveItemLiveBinding, item: InLiveDataModel) {
        // A new adapter is created on every bind, replacing whatever a recycled grid held before.
        binding.nineGridView.adapter = NineGridImageAdapter(context, item.pictures)
        binding.nineGridView.setOnImageClickListener(object : NineGridView.OnImageClickListener {
            override fun onImageClick(position: Int, view: View) {
                val activity = context.getActivity()
                if (activity != null) {
                    ViewerHelper.Builder().imageUrls2(item.pictures)
                        .build().show(activity, position, view)
                }
            }
        })
    }
}
