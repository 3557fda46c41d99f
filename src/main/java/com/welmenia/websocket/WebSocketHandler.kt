/*
 * Keeps at most one WebSocketManager per string key in a shared map. Creating a connection under a
 * key already in use disconnects the old one first. After the network status listener is
 * registered, each time the network comes back, every manager whose setting has
 * reconnectWithNetworkChanged is asked to reconnect.
 */
package com.welmenia.websocket

import android.content.Context
import com.blankj.utilcode.util.NetworkUtils

/**
 * 按 key 管理 WebSocket 连接；网络恢复时重连设置了 reconnectWithNetworkChanged 的连接
 */
object WebSocketHandler : NetworkUtils.OnNetworkStatusChangedListener {

    private val managers = mutableMapOf<String, WebSocketManager>()
    private var registered = false

    /** 建立 key 的连接；已有同 key 的连接时先断开它 */
    fun initGeneralWebSocket(key: String, setting: WebSocketSetting): WebSocketManager {
        // Disconnecting the replaced manager cancels its pending retries and closes its socket
        // before the new one starts.
        managers.remove(key)?.disConnect()
        return WebSocketManager(setting).also {
            managers[key] = it
            it.start()
        }
    }

    fun getWebSocket(key: String): WebSocketManager? = managers[key]

    /** 断开并移除 key 的连接 */
    fun removeWebSocket(key: String) {
        managers.remove(key)?.disConnect()
    }

    fun registerNetworkChangedReceiver(context: Context) {
        // The flag keeps the listener from being registered more than once, however often this is
        // called.
        if (!registered) {
            registered = true
            NetworkUtils.registerNetworkStatusChangedListener(this)
        }
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        // Managers that are still connected return early from reconnect.
        managers.values.filter { it.setting.reconnectWithNetworkChanged }.forEach { it.reconnect() }
    }

    override fun onDisconnected() {}
}
