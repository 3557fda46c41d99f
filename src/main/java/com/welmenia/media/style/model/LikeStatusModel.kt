package com.welmenia.media.style.model

/**
 * 点赞后的状态与点赞数
 */
data class LikeStatusModel(val isLike: Boolean, val likeCount: Int)
