package com.welmenia.media.news.model

/**
 * 搜索结果：各类型的条目，current 为这一页的页码（从 0 起），pages 为总页数
 */
data class SearchModel(
    val newsList: List<SearchAllModel.SearchItem>? = null,
    val videoList: List<SearchAllModel.SearchItem>? = null,
    val liveList: List<SearchAllModel.SearchItem>? = null,
    val subjectList: List<SearchAllModel.SearchItem>? = null,
    val questionList: List<SearchAllModel.SearchItem>? = null,
    val revelationList: List<SearchAllModel.SearchItem>? = null,
    val advertisementList: List<SearchAllModel.SearchItem>? = null,
    val serviceList: List<Service>? = null,
    val groupList: List<Group>? = null,
    var current: Int? = null,
    val pages: Int? = null,
)
