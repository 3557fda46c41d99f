/*
 * Holds one posted entry with its text, release time, author details, pictures, video URLs and a
 * display mode.
 */
package com.welmenia.media.news.model

/**
 * Only id and pictures must be non-null.
 */
data class InLiveDataModel(
    var id: String,
    var text: String?,
    var releaseTime: String?,
    val pictures: List<String>,
    var userName: String?,
    var userHeaderImage: String?,
    var createUser: String?,
    var videoUrl: String?,
    var shotImageUrl: String?,
    var displayMode: Int?

)
