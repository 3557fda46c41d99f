/*
 * Builds websocket URLs for live chat and anchor rooms and opens one configured connection per
 * live session. The socket is registered under liveId + url, the same string that liveId.chatKey()
 * or liveId.anchorKey() returns when url is the matching base URL, so those keys find it again.
 */
package com.welmenia.media.news.utils

import android.content.Context
import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.utils.UserSaved
import com.welmenia.websocket.WebSocketHandler
import com.welmenia.websocket.WebSocketManager
import com.welmenia.websocket.WebSocketSetting

fun getChatRoomBaseWsUrl(): String {
    return GlobalConfig.getBaseWsUrl() + "api/websocket/live/chat/"
}

fun String.chatKey(): String {
    return this + getChatRoomBaseWsUrl()
}

fun getAnchorRoomBaseWsUrl(): String {
    return GlobalConfig.getBaseWsUrl() + "api/websocket/live/anchor/"
}

fun String.anchorKey(): String {
    return this + getAnchorRoomBaseWsUrl()
}

fun Context.createWebSocket(liveId: String, url: String): WebSocketManager {
    val webSocketSetting = WebSocketSetting().apply {
        // For example, liveId "42" with a logged-out user gives url + "42/", and a logged-in
        // user's id is added after the slash.
        connectUrl =
            SpanUtils().append(url).append(liveId).append("/")
                .append(if (UserSaved.isLogin()) UserSaved.getUserId() else "")
                .create().toString()
        // 15 seconds, written in milliseconds.
        connectTimeout = 15 * 1000
        connectionLostTimeout = 30
        reconnectFrequency = 60
        responseProcessDispatcher = AppResponseDispatcher()
        processDataOnBackground = true
        reconnectWithNetworkChanged = true
    }
    WebSocketHandler.registerNetworkChangedReceiver(this)
    // This key matches chatKey/anchorKey only when url is the chat or anchor base URL.
    return WebSocketHandler.initGeneralWebSocket(liveId + url, webSocketSetting)
}
