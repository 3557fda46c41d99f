package com.welmenia.media.style.model

import java.io.Serializable

/**
 * 内容的数量：阅读、点赞、评论（虚拟数 + 真实数）
 */
data class ContentStatistics(
    val contentId: String?,
    val viewCount: Int,
    var likeCount: Int,
    val commentCount: Int,
) : Serializable
