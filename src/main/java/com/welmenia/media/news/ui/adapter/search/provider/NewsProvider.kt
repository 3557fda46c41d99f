/*
 * Binds one search result into the shared common item layout, with the search keyword highlighted
 * in the title, and opens the item's details when it is tapped. convert takes one of two paths
 * depending on coverImg: a text-only row, or a row with a cover image, a video-length tag and a
 * hot badge. onClick forwards the item's jump fields to startDetails. itemViewType defaults to 1,
 * which is the key the multi-type adapter uses to send items to this provider.
 */
package com.welmenia.media.news.ui.adapter.search.provider

import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.SearchAllModel
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.formatRead
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.extensions.viewVideoLeading
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

/**
 * content is the search text that KeywordUtil.getColorString colors in each title, using the
 * theme's primary color.
 */
class NewsProvider(
    val content: String,
    override val itemViewType: Int = 1,
    override val layoutId: Int = R.layout.app_common_item_1
) :
    BaseItemProvider<SearchAllModel.SearchItem>() {

    override fun convert(helper: BaseViewHolder, item: SearchAllModel.SearchItem) {
        // bind, not inflate, because the base provider has already inflated layoutId; a fresh
        // binding per call keeps no state across recycled rows.
        val binding = AppCommonItem1Binding.bind(helper.itemView)
        val itemInclude = binding.itemInclude
        itemInclude.tvTime.text = item.publishTime?.formatTime()
        // Visibility is set on every bind so that a recycled row never keeps a hidden state from
        // an earlier item.
        itemInclude.tvTime.isVisible = true
        itemInclude.tvRead.text = item.viewCount.formatRead()
        itemInclude.tvRead.isVisible = true
        // A null cover and an empty cover both take the text-only path.
        if (item.coverImg.isNullOrEmpty()) {
            binding.cvImg.visibility = View.GONE
            //纯文章
            binding.videoLeadingRoot.viewVideoLeading(item.videoLength) {
                binding.tvNewsTitle.text =
                    KeywordUtil.getColorString(item.title, content, SkinTheme.colorPrimary())
            }
        } else {
            // Each branch sets both cvImg and videoLeadingRoot, because a recycled row may last
            // have been bound by the other branch.
            binding.videoLeadingRoot.root.isVisible = false
            binding.tvNewsTitle.text =
                KeywordUtil.getColorString(item.title, content, SkinTheme.colorPrimary())
            binding.cvImg.visibility = View.VISIBLE
            // The same placeholder is used while loading and on failure.
            imageLoaderOf().loadImage(
                binding.ivNews,
                item.coverImg,
                R.mipmap.pic_placeholder_3_2,
                R.mipmap.pic_placeholder_3_2
            )
            binding.reType.isVisible = item.videoLength.isViewVideoTime()
            // A null videoLength sets null text, which clears any value left from a previous item
            // even when reType is hidden.
            binding.ivVideo.text = item.videoLength?.formatVideoTime()
            binding.hotRoot.viewHot(
                item.liveStatus,
                item.viewCount,
                false
            )
        }
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: SearchAllModel.SearchItem,
        position: Int
    ) {
        // The item's title is passed along with its jump type, content type, id and URL; which
        // screen opens is decided by startDetails.
        context.startDetails(
            data.jumpType,
            data.jumpContentType,
            data.id,
            data.jumpUrl,
            data.title
        )
    }

}
