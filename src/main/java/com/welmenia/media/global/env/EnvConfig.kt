package com.welmenia.media.global.env

/**
 * 一套运行环境：接口、静态资源与 WebSocket 的根地址，租户编码，请求头 Authorization，以及签名用的 id 与密钥
 */
data class EnvConfig(
    val baseUrl: String,
    val baseStaticUrl: String,
    val baseWsUrl: String,
    val tenant: String,
    val authorization: String,
    val signUniqueId: String,
    val signSecretKey: String,
)
