package com.welmenia.media.news.model

/**
 * All fields are non-null, so payloads missing them can yield nulls hidden behind non-null types.
 */
data class LiveRoomModel(
        val header: String,//头像
        val name: String,//直播名称
        val title: String//直播标题
)
