package com.welmenia.media.news.model

/**
 * 直播详情
 *
 * liveStatus：1 预告，2 直播中，3 已结束；defaultPage：默认打开的页（1 直播间，2 聊天室，3 更多直播）
 */
data class LiveDetailModel(
    val id: String,
    val title: String,
    val groupId: String?,
    val description: String?,
    val defaultPage: Int?,
    val stream: String?,
    val liveStatus: String?,
    val subscribeVideoUrl: String?,
    val playbackVideoUrl: String?,
    val coverImg: String?,
    val isComment: Boolean,
    val shareUrl: String?,
    val shareTitle: String?,
    val shareImageUrl: String?,
    val shareDescription: String?,
)
