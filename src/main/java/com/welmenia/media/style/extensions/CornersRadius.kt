package com.welmenia.media.style.extensions

/**
 * 四个角的圆角半径（dp）
 */
data class CornersRadius(
    val topLeft: Float,
    val topRight: Float = topLeft,
    val bottomRight: Float = topLeft,
    val bottomLeft: Float = topLeft,
)
