package com.welmenia.media.news.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.welmenia.media.news.ui.adapter.layout.provider.ItemFooterProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemNewsProvider
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * 栏目组件的列表：每一行按 componentType 交给对应的样式；没有对应样式的行按新闻条目显示
 */
class CommonStyleAdapter(
    activity: FragmentActivity,
    fragment: Fragment?,
    columnId: String?,
    columnName: String?,
) : BaseMultiItemAdapter<ComponentStyleModel>() {

    private val types = mutableListOf<String>()

    init {
        register(TYPE_NEWS, ItemNewsProvider(columnId, columnName))
        register("component_footer", ItemFooterProvider(columnId, columnName))
        onItemViewType { position, list ->
            types.indexOf(list[position].componentType).takeIf { it >= 0 } ?: types.indexOf(TYPE_NEWS)
        }
    }

    private fun register(type: String, provider: OnMultiItem<ComponentStyleModel, *>) {
        types += type
        addItemType(types.size - 1, provider)
    }

    private companion object {
        const val TYPE_NEWS = "component_list_item"
    }
}
