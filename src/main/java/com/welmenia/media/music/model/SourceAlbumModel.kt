package com.welmenia.media.music.model

/**
 * 来源专辑：封面、名称与作者
 */
data class SourceAlbumModel(
    val id: String? = null,
    val albumImage: String? = null,
    val name: String? = null,
    val authorName: String? = null,
)
