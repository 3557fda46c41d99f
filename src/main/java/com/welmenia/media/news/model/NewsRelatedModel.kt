package com.welmenia.media.news.model

/**
 * 相关新闻：标题、封面、时间与跳转方式
 */
data class NewsRelatedModel(
    val jumpId: String?,
    val jumpType: String?,
    val jumpContentType: String?,
    val jumpUrl: String?,
    val title: String?,
    val minImageUrl: String?,
    val publishTime: String?,
)
