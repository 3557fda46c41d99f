package com.welmenia.media.style.share

/**
 * 分享的内容：链接、标题、图片与描述
 */
data class ShareModel(
    val shareUrl: String?,
    val shareTitle: String?,
    val shareImageUrl: String?,
    val shareDescription: String?,
)
