package com.welmenia.media.style.model

/**
 * 发表评论的参数；回复时带上所在评论（topId）、被回复的评论（parentId）与其作者（feedbackUserId）
 */
data class CommentParamModel(
    val content: String,
    val contentId: String,
    val sourceName: String,
    val contentType: Int,
    val userId: String?,
    val topId: String? = null,
    val parentId: String? = null,
    val feedbackUserId: String? = null,
)
