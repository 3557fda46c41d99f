/*
 * Renders a column's component rows with one provider per componentType string. Each type is
 * registered once in init, and its index in the types list becomes its view type. onItemViewType
 * maps each row's componentType back to that index. Any type not registered falls back to view
 * type 0, the news item provider. onApplyTabClick is only forwarded to the apply-tab provider, and
 * may be null.
 */
package com.welmenia.media.news.ui.adapter

import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.welmenia.media.news.ui.adapter.layout.component.ComponentKingKongHorizontalProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemApplyMarqueeProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemApplyTabProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemBarVideoProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemFooterProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemNewsProvider
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * 栏目组件的列表：每一行按 componentType 交给对应的样式；没有对应样式的行按新闻条目显示。
 * onApplyTabClick 得到办理页所选的办理状态
 */
class CommonStyleAdapter(
    activity: FragmentActivity,
    onApplyTabClick: ((Int) -> Unit)?,
    columnId: String?,
    columnName: String?,
) : BaseMultiItemAdapter<ComponentStyleModel>() {

    /**
     * Registration order; a string's index here is the view type its provider is added under.
     */
    private val types = mutableListOf<String>()

    init {
        register("component_list_item", ItemNewsProvider(columnId, columnName))
        register("component_footer", ItemFooterProvider(columnId, columnName))
        register("component_king_kong_site_horizontal", ComponentKingKongHorizontalProvider(columnId.orEmpty(), columnName.orEmpty()))
        register("component_apply_marquee", ItemApplyMarqueeProvider())
        register("component_apply_tab", ItemApplyTabProvider { onApplyTabClick?.invoke(it) })
        register("component_video_1", ItemBarVideoProvider(activity, columnId, columnName))
        // indexOf gives -1 for a componentType that is not registered (or is null), and
        // coerceAtLeast(0) turns that into 0. For example, "component_banner" maps to 0 and is
        // drawn by ItemNewsProvider, so component_list_item must stay registered first.
        onItemViewType { position, list -> types.indexOf(list[position].componentType).coerceAtLeast(0) }
    }

    /**
     * Appends the type and then adds the provider under the new last index, so the first call gets
     * view type 0, the second 1, and so on. Registering the same string twice would leave the
     * second provider unreachable, because indexOf returns the first match.
     */
    private fun register(type: String, provider: OnMultiItem<ComponentStyleModel, *>) {
        types += type
        addItemType(types.size - 1, provider)
    }
}
