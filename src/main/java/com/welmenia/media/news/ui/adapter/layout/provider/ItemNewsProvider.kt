/*
 * Binds a component row whose singleModel is one news item: title, publish time, read count, and
 * an optional cover. The row is hidden when there is no singleModel. The divider is kept in the
 * layout but not shown on the last item.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.formatRead
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * 新闻条目：标题、时间与阅读数，有封面时右侧显示封面
 */
class ItemNewsProvider(
    val columnId: String?,
    val columnName: String?,
) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItem1Binding>() {

    override fun convert(binding: AppCommonItem1Binding, position: Int, item: ComponentStyleModel) {
        val news = item.singleModel
        // When singleModel is null the whole row is hidden and binding stops early. Because views
        // are recycled, the visible flag is reset here for every row.
        binding.root.isVisible = news != null
        news ?: return
        binding.tvNewsTitle.text = news.title
        binding.itemInclude.tvTime.text = news.publishTime.formatTime()
        // viewCount is converted to text before formatting, so a null count becomes "null" before
        // formatRead sees it.
        binding.itemInclude.tvRead.text = news.viewCount.toString().formatRead()
        // The cover card is shown only for a non-empty minImageUrl; loadImage is still called
        // either way.
        binding.cvImg.isVisible = !news.minImageUrl.isNullOrEmpty()
        binding.ivNews.loadImage(news.minImageUrl, R.mipmap.pic_placeholder_3_2, R.mipmap.pic_placeholder_3_2)
        // INVISIBLE instead of GONE keeps the last row the same height as the others.
        binding.componentDivider.visibility = if (item.lastItem) View.INVISIBLE else View.VISIBLE
    }

    override fun isFullSpanItem(): Boolean = true
}
