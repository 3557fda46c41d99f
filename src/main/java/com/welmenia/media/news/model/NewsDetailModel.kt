package com.welmenia.media.news.model

/**
 * 新闻详情：标题、来源、时间、正文页面（staticUrl）、附件、所属融媒号与分享信息
 */
data class NewsDetailModel(
    val id: String?,
    val title: String?,
    val source: String?,
    val publishTime: String?,
    val staticUrl: String?,
    val labelName: String?,
    val isComment: Boolean,
    val canLike: Boolean?,
    val groupId: String?,
    val groupName: String?,
    val groupImageUrl: String?,
    var groupIsFans: Boolean,
    val accessoryList: List<Attachment>?,
    val shareUrl: String?,
    val shareTitle: String?,
    val shareImageUrl: String?,
    val shareDescription: String?,
) {
    /** 没有下发时可点赞 */
    val isCanLike: Boolean
        get() = canLike ?: true

    /** 有融媒号时属于融媒号 */
    val isMediaGroup: Boolean
        get() = !groupId.isNullOrEmpty()
}
