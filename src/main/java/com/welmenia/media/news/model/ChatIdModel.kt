package com.welmenia.media.news.model

/**
 * 聊天记录的查询：mode 0 最新的 size 条，1 比 chatId 那条早的，2 比它晚的
 */
data class ChatIdModel(
    val auditTime: String,
    val chatId: String,
    val createTime: String,
    val liveId: String,
    val mode: Int,
    val size: Int,
)
