/*
 * Serves only as a namespace for SearchItem. SearchItem is the row shape shared by the news,
 * video, live, subject, question, revelation and advertisement lists of a search result, and all
 * its fields are nullable.
 */
package com.welmenia.media.news.model

/**
 * 搜索结果的条目
 */
class SearchAllModel {

    data class SearchItem(
        val id: String?,
        val title: String?,
        val publishTime: String?,
        val viewCount: String?,
        val coverImg: String?,
        val videoLength: String?,
        val liveStatus: String?,
        val jumpType: String?,
        val jumpContentType: String?,
        val jumpUrl: String?,
    )
}
