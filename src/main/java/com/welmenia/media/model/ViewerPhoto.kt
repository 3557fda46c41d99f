/*
 * Lets different items feed the photo viewer through one shared contract.
 */
package com.welmenia.media.model

/**
 * 可在大图中查看的一项：图片（itemType 1）或视频（videoCover 为封面）
 */
interface ViewerPhoto {
    fun url(): String
    fun id(): Long
    fun itemType(): Int
    fun videoCover(): String?
}
