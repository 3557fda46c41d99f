/*
 * Holds one content item's display fields, jump target, share data and like or collect state.
 * Every parameter has a default, so an instance can be built from any subset of named arguments.
 * The var properties, such as liked, likesCount and collected, can change after creation. Being
 * data-class constructor properties, those changes also change equals and hashCode.
 */
package com.welmenia.media.style.model

/**
 * 组件里的一条内容（新闻、视频、直播……）及其跳转方式
 */
data class DataListModel(
    val jumpId: String? = null,
    var jumpType: String? = null,
    var jumpContentType: String? = null,
    val jumpUrl: String? = null,
    val title: String? = null,
    val styleType: String? = null,
    val minImageUrl: String? = null,
    val mediaUrl: String? = null,
    val commonThumbDisplayMode: Int = 1,
    val videoDuration: String? = null,
    val isHot: Int = 0,
    val publishTime: String? = null,
    val source: String? = null,
    val viewCount: Int = 0,
    val label: String? = null,
    val content: String? = null,
    val advertisementType: String? = null,
    val isAdvertisement: Boolean? = null,
    val isGraphic: Boolean? = null,
    val batchCode: String? = null,
    var shareUrl: String? = null,
    var shareTitle: String? = null,
    var shareImageUrl: String? = null,
    var shareDescription: String? = null,
    val shareInfo: ShareInfo? = null,
    var liked: Boolean? = null,
    var likesCount: String? = null,
    var collected: Boolean = false,
    val commentCount: Int = 0,
    val firstItem: Boolean = false,
    val lastItem: Boolean = false,
) {
    /**
     * Groups the four share values as one nested object, separate from the share properties
     * declared directly on DataListModel.
     */
    data class ShareInfo(
        val shareUrl: String?,
        val shareTitle: String?,
        val shareImageUrl: String?,
        val shareDescription: String?,
    )
}
