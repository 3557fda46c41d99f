package com.welmenia.websocket

/**
 * 一条 WebSocket 连接的设置
 */
class WebSocketSetting {
    /**
     * While this is null, start() opens no connection.
     */
    var connectUrl: String? = null

    /** 连接超时，毫秒 */
    var connectTimeout = 10 * 1000

    /** 心跳间隔，秒：这么久收不到服务端的回应即认为连接已断开 */
    var connectionLostTimeout = 60

    /** 断开后最多重连的次数 */
    var reconnectFrequency = 5

    /** 收到的消息先经它处理，返回 null 的不交给监听者 */
    var responseProcessDispatcher: ((String) -> String?)? = null

    /** 在后台线程处理消息（监听者仍在主线程收到） */
    var processDataOnBackground = false

    /** 网络恢复时重连 */
    var reconnectWithNetworkChanged = false
}
