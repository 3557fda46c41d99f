/*
 * Builds a multi-type search result list in which each item's class picks its provider. Header and
 * Divider items mark groups. SearchEntry items are services or media accounts and open their
 * details page when tapped. Anything else is drawn by NewsProvider, which is given the keyword for
 * title highlighting.
 */
package com.welmenia.media.news.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.model.Divider
import com.welmenia.media.news.model.Header
import com.welmenia.media.news.model.SearchEntry
import com.welmenia.media.news.ui.activity.SearchActivity
import com.welmenia.media.news.ui.adapter.search.provider.NewsProvider
import com.welmenia.media.style.common.startDetails

/**
 * 搜索结果列表：内容条目（标题中的关键词高亮）、服务与融媒号，综合页另有各组的标题与分隔
 */
class SearchAdapter(keyword: String) : BaseProviderMultiAdapter<Any>() {

    /**
     * View types shared by getItemType and each provider's itemViewType; they must match pairwise.
     */
    companion object {
        private const val TYPE_CONTENT = 1
        private const val TYPE_HEADER = 2
        private const val TYPE_DIVIDER = 3
        private const val TYPE_ENTRY = 4
    }

    init {
        // NewsProvider is generic over its own item type, so it is cast to accept Any. This holds
        // only because getItemType sends it nothing but non-Header, non-Divider, non-SearchEntry
        // items.
        @Suppress("UNCHECKED_CAST")
        addItemProvider(NewsProvider(keyword, TYPE_CONTENT) as BaseItemProvider<Any>)
        addItemProvider(HeaderProvider())
        addItemProvider(DividerProvider())
        addItemProvider(EntryProvider())
    }

    /**
     * Picks the provider by runtime class. Any other object, including a result type with no
     * special case, falls through to TYPE_CONTENT.
     */
    override fun getItemType(data: List<Any>, position: Int): Int = when (data[position]) {
        is Header -> TYPE_HEADER
        is Divider -> TYPE_DIVIDER
        is SearchEntry -> TYPE_ENTRY
        else -> TYPE_CONTENT
    }

    /** 一组的标题；还有没列出的时显示“查看更多”，点击打开这一类型的 tab */
    private class HeaderProvider(
        override val itemViewType: Int = TYPE_HEADER,
        override val layoutId: Int = R.layout.app_common_item_title
    ) : BaseItemProvider<Any>() {
        /**
         * The "more" view is shown only when header.more is true. Its click asks the hosting
         * SearchActivity to switch to the tab for header.type; inside any other host the cast
         * yields null and the click does nothing.
         */
        override fun convert(helper: BaseViewHolder, item: Any) {
            val header = item as Header
            helper.setText(R.id.tv_title, header.name)
            helper.getView<View>(R.id.tv_more).apply {
                isVisible = header.more
                setOnClickListener { (context as? SearchActivity)?.showTab(header.type) }
            }
        }
    }

    /**
     * A layout-only separator between groups; nothing is bound.
     */
    private class DividerProvider(
        override val itemViewType: Int = TYPE_DIVIDER,
        override val layoutId: Int = R.layout.news_item_search_divider
    ) : BaseItemProvider<Any>() {
        override fun convert(helper: BaseViewHolder, item: Any) {}
    }

    /** 服务或融媒号：图标与名称 */
    private class EntryProvider(
        override val itemViewType: Int = TYPE_ENTRY,
        override val layoutId: Int = R.layout.service_item_child
    ) : BaseItemProvider<Any>() {
        /**
         * Loads the icon with the service placeholder for both placeholder arguments and shows the
         * name.
         */
        override fun convert(helper: BaseViewHolder, item: Any) {
            val entry = item as SearchEntry
            helper.getView<ImageView>(R.id.ivIcon).loadImage(entry.icon, R.drawable.service_icon_placeholder, R.drawable.service_icon_placeholder)
            helper.setText(R.id.tvName, entry.name)
        }

        /**
         * Passes the entry's jump type, content type, id and url to startDetails, with the name as
         * the last argument.
         */
        override fun onClick(helper: BaseViewHolder, view: View, data: Any, position: Int) {
            val entry = data as SearchEntry
            context.startDetails(entry.jumpType, entry.jumpContentType, entry.jumpId, entry.jumpUrl, entry.name)
        }
    }
}
