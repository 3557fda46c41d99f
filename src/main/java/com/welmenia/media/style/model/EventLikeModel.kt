package com.welmenia.media.style.model

/**
 * "like_done" 事件：某内容的点赞状态与点赞数变了
 */
data class EventLikeModel(val contentId: String?, val isLike: Boolean?, val likeCount: String)
