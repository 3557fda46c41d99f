/*
 * Wraps one OkHttp WebSocket whose client takes its connect timeout and ping interval from the
 * setting. start opens the socket with an inner Listener. Each text message passes through the
 * optional processing function, on OkHttp's thread or on the main thread, and any non-null result
 * goes to every listener on the main thread. A failure schedules a reconnect 5 s later on the main
 * handler, counted against reconnectFrequency; the count resets whenever a socket opens.
 */
package com.welmenia.websocket

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * 一条 WebSocket 连接（OkHttp）：收到的文字消息经设置的处理后在主线程交给监听者；
 * 意外断开后隔几秒重连，最多 reconnectFrequency 次
 */
class WebSocketManager(val setting: WebSocketSetting) {

    /**
     * Dispatches and retry timers are all posted here, so disConnect can drop every pending one
     * with a single call.
     */
    private val main = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<(String) -> Unit>()
    /**
     * Built lazily on the first start, with the setting's values as they are at that moment.
     */
    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(setting.connectTimeout.toLong(), TimeUnit.MILLISECONDS)
            .pingInterval(setting.connectionLostTimeout.toLong(), TimeUnit.SECONDS)
            .build()
    }
    private var socket: WebSocket? = null
    private var reconnects = 0

    /**
     * Volatile because the Listener writes it on OkHttp's threads while callers read it on theirs.
     */
    @Volatile
    var isConnected = false
        private set

    fun addListener(listener: (String) -> Unit) {
        listeners += listener
    }

    fun removeListener(listener: (String) -> Unit) {
        listeners -= listener
    }

    fun start() {
        // Does nothing while a socket exists, and also when there is no connectUrl.
        if (socket != null) return
        val url = setting.connectUrl ?: return
        socket = client.newWebSocket(Request.Builder().url(url).build(), Listener())
    }

    /** 断开后重新连接 */
    fun reconnect() {
        if (isConnected) return
        // cancel drops the old socket at once without a close handshake. Clearing the field then
        // lets start open a new one.
        socket?.cancel()
        socket = null
        start()
    }

    fun disConnect() {
        main.removeCallbacksAndMessages(null)
        socket?.close(1000, null)
        socket = null
        isConnected = false
    }

    private fun process(text: String): String? = setting.responseProcessDispatcher.let { if (it == null) text else it(text) }

    /**
     * toList copies the listeners, so a listener can remove itself during dispatch without
     * disturbing the loop.
     */
    private fun dispatch(message: String) = listeners.toList().forEach { it(message) }

    private inner class Listener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            isConnected = true
            reconnects = 0
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            // With processDataOnBackground, processing runs on OkHttp's thread and only delivery
            // is posted to main; otherwise both run on main.
            if (setting.processDataOnBackground) process(text)?.let { main.post { dispatch(it) } }
            else main.post { process(text)?.let(::dispatch) }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // Answers the server's close with the same code to complete the close handshake.
            webSocket.close(code, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            isConnected = false
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            isConnected = false
            main.post {
                // The identity check ignores failures of a socket that has since been replaced.
                // The post-increment lets counts 0 to 4 retry when reconnectFrequency is 5, so
                // there are five retries at most between opens.
                if (socket === webSocket && reconnects++ < setting.reconnectFrequency) {
                    // The check is repeated after the delay because another reconnect may have
                    // replaced the socket in the meantime.
                    main.postDelayed({ if (socket === webSocket) reconnect() }, RECONNECT_DELAY)
                }
            }
        }
    }

    private companion object {
        const val RECONNECT_DELAY = 5_000L
    }
}
