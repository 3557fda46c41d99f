package com.welmenia.media.news.model

/**
 * 搜索结果：各类型的条目与总页数
 */
data class SearchModel(
    val newsList: List<SearchAllModel.SearchItem>? = null,
    val videoList: List<SearchAllModel.SearchItem>? = null,
    val liveList: List<SearchAllModel.SearchItem>? = null,
    val pages: Int = 0,
)
