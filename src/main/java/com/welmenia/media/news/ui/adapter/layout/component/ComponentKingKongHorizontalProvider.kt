/*
 * Binds a full-span KingKong component row. It resolves a column style, sets top padding and a
 * card background by MMKVTenantOwner.uiStyle, wires the header's more link and title, and fills
 * cusRecycleView through a HorizontalKingKongAdapter built from the style and item-title props.
 * One item decoration, replaced on each bind, gives the first item a 16dp left edge and, in UI
 * style 2, adjusts the last item's right edge per column style. Taps on more go to startKingKong
 * or startDetails, and item taps call intro and then report a tracking click.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.global.StyleType
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.ui.adapter.layout.HorizontalKingKongAdapter
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.news.startJinGang
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItem8Binding
import com.welmenia.media.style.extensions.componentDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.utils.tracker.StatisticsManager

class ComponentKingKongHorizontalProvider(
    private val columnId: String,
    private val columnName: String,
) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItem8Binding>() {

    override fun convert(binding: AppCommonItem8Binding, position: Int, item: ComponentStyleModel) {
        // The resolved style, with COLUMN_3 passed in as the default, feeds the adapter, the last
        // item's right offset and the intent_current extra.
        val currentStyle = item.propValue.styleType(StyleType.KingKong.COLUMN_3)
        // 添加间距
        binding.includeRoot.setPadding(
            0,
            if (MMKVTenantOwner.uiStyle == 2) 14f.dp2px().toInt() else 18f.dp2px().toInt(),
            0, 0
        )
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.root.componentDrawCardBg(binding.componentDivider)
        }
        // Unlike the hot video row, header visibility here comes from item.isShowTitleLine, not
        // from the props.
        binding.includeRoot.isVisible = item.isShowTitleLine
        binding.itemInclude.tvMore.isVisible = item.propValue.showMore == true
        binding.itemInclude.tvMore.throttleClick {
            // A missing, blank or "5" jumpType opens the KingKong more page; any other value is
            // routed to startDetails with the jump fields and batchCode.
            if (item.propValue.jumpType.isNullOrBlank() || item.propValue.jumpType == "5") {
                startKingKong(item, currentStyle)
            } else {
                startDetails(
                    this.context,
                    item.propValue.jumpType,
                    item.propValue.jumpContentType,
                    item.propValue.jumpId,
                    batchCode = item.propValue.batchCode
                )
            }
        }
        binding.itemInclude.tvTitle.isVisible = item.propValue.showListTitle == true
        binding.itemInclude.tvTitle.text = item.propValue.listTitle
        binding.itemInclude.tvTitle.setTypeface(binding.itemInclude.tvTitle.typeface, Typeface.BOLD)
        // 初始化adapter
        val adapter = HorizontalKingKongAdapter(
            currentStyle,
            item.propValue.showItemTitle,
            item.propValue.itemTitlePosition
        )
        binding.cusRecycleView.adapter = adapter
        adapter.setList(item.propValue.dataList)
        // 移除旧的分割线，避免重复添加
        if (binding.cusRecycleView.itemDecorationCount > 0) {
            binding.cusRecycleView.removeItemDecorationAt(0)
        }
        // The decoration captures this bind's adapter and currentStyle; removing index 0 first
        // keeps a single decoration across rebinds.
        binding.cusRecycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = 16f.dp2px().toInt()
                }
                // 最后一个item按样式调整右边距
                if (MMKVTenantOwner.uiStyle == 2
                    && parent.getChildLayoutPosition(view) == adapter.data.size - 1
                ) {
                    // Only in UI style 2 does the last item get a right offset of 16dp minus a
                    // per-column amount, with each side truncated to int separately. At density 3,
                    // COLUMN_2 gives 48-18 = 30px, while COLUMN_4 gives 48-63 = -15px, a negative
                    // offset. Column styles not listed leave the right offset unchanged.
                    when (currentStyle) {
                        StyleType.KingKong.COLUMN_2 -> {
                            outRect.right = 16f.dp2px().toInt() - 6f.dp2px().toInt()
                        }
                        StyleType.KingKong.COLUMN_3 -> {
                            outRect.right = 16f.dp2px().toInt() - 8f.dp2px().toInt()
                        }
                        StyleType.KingKong.COLUMN_4 -> {
                            outRect.right = 16f.dp2px().toInt() - 21f.dp2px().toInt()
                        }
                        StyleType.KingKong.COLUMN_5 -> {
                            outRect.right = 16f.dp2px().toInt() - 22f.dp2px().toInt()
                        }
                        else -> {}
                    }
                }
            }
        })
        // 设置item点击监听
        adapter.setOnItemClickListener { _, view, itemPosition ->
            item.propValue.dataList?.get(itemPosition)?.let { model ->
                model.intro(view.context, columnId, columnName)
                // After model.intro runs, each item tap records a key-position click with the
                // constant 2 and the model's jump id, title and jump types.
                StatisticsManager.instance.trackerKeyPositionClick(
                    2, model.jumpId, model.title, model.jumpType, model.jumpContentType
                )
            }
        }
    }

    /**
     * 金刚区更多
     */
    private fun startKingKong(item: ComponentStyleModel, style: Int) {
        // Passes the style and header fields to startJinGang. jumpId carries item.nodeComponentId
        // rather than propValue.jumpId. columnId is qualified so that the provider's own field is
        // read inside the builder lambda.
        startJinGang {
            withInt("intent_current", style)
            withString("jumpTitle", item.propValue.listTitle)
            withString("jumpId", item.nodeComponentId)
            withString("nodeId", item.nodeId)
            withString("sortNum", item.sortNum)
            withString("columnId", this@ComponentKingKongHorizontalProvider.columnId)
            withString("itemTitlePosition", item.propValue.itemTitlePosition)
        }
    }

    override fun isFullSpanItem(): Boolean = true
}
