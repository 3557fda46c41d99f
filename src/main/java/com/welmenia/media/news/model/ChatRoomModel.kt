package com.welmenia.media.news.model

/**
 * 直播间的一条聊天消息
 */
class ChatRoomModel
