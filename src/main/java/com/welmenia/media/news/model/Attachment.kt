package com.welmenia.media.news.model

/**
 * 新闻的附件：地址、下载后的文件名与下载状态
 */
data class Attachment(
    val url: String,
    val downLoadFileName: String,
    var loadingStatus: LoadingStatus? = LoadingStatus.NONE,
)
