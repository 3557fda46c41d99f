package com.welmenia.media.style.model

/**
 * 一条内容的互动：数量（阅读、点赞、评论）与当前用户的状态（是否点赞、收藏）
 */
data class InteractiveModel(
    val statistics: ContentStatistics,
    val status: Status,
) {
    data class Status(val isLike: Boolean, val isCollect: Boolean)
}
