/*
 * Holds one page of related live streams. records may be null, and current and pages give the page
 * position.
 */
package com.welmenia.media.news.model

/**
 * 更多相关直播（一页）
 */
data class MoreLiveModel(
    val records: List<Live>?,
    val current: Int,
    val pages: Int,
) {
    data class Live(
        val id: String,
        val title: String?,
        val coverImg: String?,
        val liveStatus: String?,
        val startTime: String?,
    )
}
