package com.welmenia.media.style.model

/**
 * 新版本：安装包地址（文件名为其 MD5）、Android 端是否必须更新、是否强制更新、更新说明与版本号
 */
data class UpgradeModel(
    val apkUrl: String?,
    val isAndroidToUpdate: Boolean?,
    val isForcedUpgrade: Boolean,
    val content: String?,
    val version: String?,
)
