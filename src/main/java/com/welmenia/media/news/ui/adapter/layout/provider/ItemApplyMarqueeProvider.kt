/*
 * Binds a full-width component row that shows the item's apply entries in a banner with user input
 * turned off, and opens an entry's detail page when it is tapped. When the tenant's uiStyle is 2,
 * the root is first restyled as a card: the divider is hidden, and the background, padding and
 * margins are set. All data comes from item.propValue. applyMarquees feeds both the adapter and
 * the click lookup, and batchCode is passed on to the detail call.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import android.view.ViewGroup
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.JumpContentType
import com.welmenia.media.news.databinding.NewsItemComponentApplyMarqueeBinding
import com.welmenia.media.news.ui.adapter.layout.MarqueeApplyAdapter
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.model.ComponentStyleModel

class ItemApplyMarqueeProvider :
    BaseComponentItemProvider<ComponentStyleModel, NewsItemComponentApplyMarqueeBinding>() {

    override fun isFullSpanItem(): Boolean = true

    override fun convert(
        binding: NewsItemComponentApplyMarqueeBinding, position: Int, item: ComponentStyleModel
    ) {
        binding.ivIcon.loadImage(com.welmenia.media.news.R.mipmap.icon_label_completed)
        if (MMKVTenantOwner.uiStyle==2){
            with(binding.root){
                binding.componentDivider.visibility= View.GONE
                background = com.welmenia.media.style.R.drawable.bg_corner_card_all.toDrawableNotNull()
                setPadding(
                    -6f.dp2px().toInt(),
                    4f.dp2px().toInt(),
                    -6f.dp2px().toInt(),
                    4f.dp2px().toInt()
                )
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    this.leftMargin = 8f.dp2px().toInt()
                    this.rightMargin = 8f.dp2px().toInt()
                    this.topMargin = 0f.dp2px().toInt()
                    this.bottomMargin = 8f.dp2px().toInt()
                }
            }
        }
        // A null list becomes empty, so the banner binds with no entries instead of failing.
        binding.banner.adapter =
            MarqueeApplyAdapter(item.propValue.applyMarquees ?: listOf())
        binding.banner.setUserInputEnabled(false)
        binding.banner.setOnBannerListener { data, position ->
            item.propValue.applyMarquees?.getOrNull(position)?.let {
                binding.banner.context.startDetails(
                    "2",
                    JumpContentType.Details.APPLY,
                    it.id,
                    name = it.title,
                    batchCode = item.propValue.batchCode
                )
            }
        }
    }
}
