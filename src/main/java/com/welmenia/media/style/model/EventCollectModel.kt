package com.welmenia.media.style.model

/**
 * "event_collect" 事件：某内容的收藏状态变了
 */
data class EventCollectModel(val contentId: String?, val isCollect: Boolean)
