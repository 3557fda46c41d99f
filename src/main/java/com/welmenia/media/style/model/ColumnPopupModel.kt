package com.welmenia.media.style.model

/**
 * 栏目的弹窗广告：图片、名称与点击后的跳转
 */
data class ColumnPopupModel(
    val imgUrl: String?,
    val name: String?,
    val jumpType: String?,
    val jumpContentType: String?,
    val jumpId: String?,
    val jumpUrl: String?,
)
