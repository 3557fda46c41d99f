/*
 * Pairs content counts with the user's like and collect flags. ContentStatistics and Status are
 * both Serializable, so the whole object can pass through Java serialization.
 */
package com.welmenia.media.style.model

import java.io.Serializable

/**
 * 一条内容的互动：数量（阅读、点赞、评论）与当前用户的状态（是否点赞、收藏），
 * 列表中随点赞、收藏更新
 */
data class InteractiveModel(
    val statistics: ContentStatistics,
    val status: Status,
) : Serializable {
    data class Status(var isLike: Boolean, var isCollect: Boolean) : Serializable
}
