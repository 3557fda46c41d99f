package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.welmenia.media.news.model.SearchAllModel
import com.welmenia.media.news.ui.adapter.search.provider.NewsProvider

/**
 * 搜索结果列表，标题中的关键词高亮
 */
class SearchAdapter(keyword: String) : BaseProviderMultiAdapter<SearchAllModel.SearchItem>() {

    init {
        addItemProvider(NewsProvider(keyword))
    }

    override fun getItemType(data: List<SearchAllModel.SearchItem>, position: Int): Int = 1
}
