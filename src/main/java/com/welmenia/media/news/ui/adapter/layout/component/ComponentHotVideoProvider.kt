/*
 * Binds a full-span hot video component row. Header padding and a card background depend on
 * MMKVTenantOwner.uiStyle, and header and title visibility come from the item's props. The list is
 * filled through a fresh HotVideoAdapter built from the props' style. The single item decoration
 * is swapped on each bind. A tapped item is wrapped, together with this provider, in
 * ComponentHotVideoProviderModelClick and passed to startVideoList.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.graphics.Typeface
import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.news.ui.adapter.layout.HotVideoAdapter
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.video.startVideoList
import com.welmenia.media.style.databinding.AppCommonItem25Binding
import com.welmenia.media.style.extensions.componentDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel

class ComponentHotVideoProvider(
    val columnId: String,
    val columnName: String,
) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItem25Binding>() {

    override fun convert(binding: AppCommonItem25Binding, position: Int, item: ComponentStyleModel) {
        val style = item.propValue.styleType()
        // 添加间距
        binding.includeRoot.setPadding(
            0,
            if (MMKVTenantOwner.uiStyle == 2) 14f.dp2px().toInt() else 18f.dp2px().toInt(),
            0, 0
        )
        // Only UI style 2 draws the card background, paired with the 14dp top padding above; other
        // styles get 18dp and no card.
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.root.componentDrawCardBg(binding.componentDivider)
        }
        // && binds tighter than ||, so the header shows when showMore is true, or when the title
        // is enabled and nickName is not blank; an enabled title with a blank nickName and no more
        // link hides it.
        binding.includeRoot.isVisible = (
            item.propValue.showMore == true
                || item.propValue.showComponentTitle == true && !item.propValue.nickName.isNullOrBlank()
            )
        binding.itemInclude.tvMore.isVisible = item.propValue.showMore == true
        binding.itemInclude.tvMore.throttleClick {
        }
        binding.itemInclude.tvTitle.isVisible = item.propValue.showComponentTitle == true
        binding.itemInclude.tvTitle.text = item.propValue.nickName
        binding.itemInclude.tvTitle.setTypeface(binding.itemInclude.tvTitle.typeface, Typeface.BOLD)
        // 初始化adapter
        val adapter = HotVideoAdapter(style)
        binding.recyclerViewHot.adapter = adapter
        adapter.setList(item.propValue.dataList)
        // 移除旧的分割线，避免重复添加
        if (binding.recyclerViewHot.itemDecorationCount > 0) {
            binding.recyclerViewHot.removeItemDecorationAt(0)
        }
        binding.recyclerViewHot.addItemDecoration(ComponentHotVideoProviderDecoration(adapter))
        // 设置item点击监听
        adapter.setOnItemClickListener { _, _, itemPosition ->
            item.propValue.dataList?.get(itemPosition)?.let { model ->
                startVideoList(ComponentHotVideoProviderModelClick(model, this))
            }
        }
    }

    override fun isFullSpanItem(): Boolean = true
}
