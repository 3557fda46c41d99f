/*
 * Chooses the server environment: the asset env.json is parsed once with Gson, and each envConfig
 * read checks env.server, copying the defaults with that address when set.
 */
package com.welmenia.media.global.env

import com.blankj.utilcode.util.ResourceUtils
import com.google.gson.Gson

/**
 * 运行环境：默认取 assets/env.json；系统属性 env.server（如 http://127.0.0.1:8080/）指向另一台服务器时，
 * 三个根地址都改为它
 */
object EnvUtils {

    private const val ENV_FILE = "env.json"

    const val KEY_SERVER = "env.server"

    /** 另一台服务器的 WebSocket 根地址（如 ws://127.0.0.1:8081/）；不设时与 env.server 同一地址 */
    const val KEY_WS_SERVER = "env.ws"

    private val defaultConfig: EnvConfig by lazy {
        Gson().fromJson(ResourceUtils.readAssets2String(ENV_FILE), EnvConfig::class.java)
    }

    val envConfig: EnvConfig
        get() {
            // A missing trailing slash is added; without env.ws, replacing the first http gives
            // the socket address, so https becomes wss.
            val server = System.getProperty(KEY_SERVER)?.let { if (it.endsWith("/")) it else "$it/" }
                ?: return defaultConfig
            return defaultConfig.copy(
                baseUrl = server,
                baseStaticUrl = server,
                baseWsUrl = System.getProperty(KEY_WS_SERVER) ?: server.replaceFirst("http", "ws"),
            )
        }
}
