package com.welmenia.media.style.model

/**
 * 一份协议（用户协议、隐私政策等）：类型、名称、页面地址与版本
 */
data class ProtocolModel(
    val type: Int,
    val name: String?,
    val url: String?,
    val version: String?,
)
