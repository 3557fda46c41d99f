/*
 * Binds one live broadcast per row: title, cover image, formatted start time, and a status label
 * taken from the live's status code.
 */
package com.welmenia.media.news.ui.adapter

import com.welmenia.media.adapter.BaseQuickBindingAdapter
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.model.MoreLiveModel
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.formatTime

/**
 * 更多直播：封面、标题、开始时间与直播状态
 */
class MoreLiveAdapter : BaseQuickBindingAdapter<MoreLiveModel.Live, AppCommonItem1Binding>() {
    override fun onBindViewHolder(binding: AppCommonItem1Binding, position: Int, item: MoreLiveModel.Live?) {
        binding.tvNewsTitle.text = item?.title
        binding.ivNews.loadImage(item?.coverImg, R.mipmap.pic_placeholder_3_2, R.mipmap.pic_placeholder_3_2)
        binding.itemInclude.tvTime.text = item?.startTime.formatTime()
        // Status code "1" shows the preview label, "2" the live label and "3" the playback label.
        // Any other value, or a null item, clears the text.
        binding.itemInclude.tvRead.text = when (item?.liveStatus) {
            "1" -> context.getString(R.string.news_str_living_status_preview)
            "2" -> context.getString(R.string.news_str_living_status_live)
            "3" -> context.getString(R.string.news_str_living_status_playback)
            else -> null
        }
    }
}
