package com.welmenia.media.news.model

/**
 * 按类型搜索的条件：关键词与搜索类型
 */
data class SearchByTypeParam(val title: String, val type: Int)
