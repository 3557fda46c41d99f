package com.welmenia.media.news.model

/**
 * 直播间的一条聊天消息
 */
data class ChatRoomModel(
    val id: String,
    val createTime: String?,
    val auditTime: String?,
    val content: String?,
    val userName: String?,
    val userHeaderImage: String?,
)
