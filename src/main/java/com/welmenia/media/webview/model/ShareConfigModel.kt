package com.welmenia.media.webview.model

/**
 * 分享配置（静态文件 conf/share.json）：downloadUrl 为应用的下载页
 */
data class ShareConfigModel(
    val downloadUrl: String?,
)
