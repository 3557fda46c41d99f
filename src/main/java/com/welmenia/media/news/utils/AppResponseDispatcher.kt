package com.welmenia.media.news.utils

/**
 * 直播间 WebSocket 消息的处理：只把 JSON 对象（一条消息的数据）交给页面，心跳等其余文字丢弃
 */
class AppResponseDispatcher : (String) -> String? {
    /**
     * Trimmed first so surrounding whitespace doesn't reject an object. Anything that is not
     * braced gives null.
     */
    override fun invoke(text: String): String? = text.trim().takeIf { it.startsWith("{") && it.endsWith("}") }
}
