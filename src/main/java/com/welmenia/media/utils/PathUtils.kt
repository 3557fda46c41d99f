/*
 * Builds full URLs from server paths and adds a time-limited signature to live-stream URLs.
 */
package com.welmenia.media.utils

import android.net.Uri
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.network.SignHelper

object PathUtils {

    /**
     * 服务端给出的相对路径（如 static/...）接到静态资源根地址上；带 scheme 的完整地址原样返回，空为 ""
     */
    fun absolutePath(path: String?): String = when {
        path.isNullOrEmpty() -> ""
        // Any scheme, such as http, https or rtmp, marks the path as already complete.
        Uri.parse(path).scheme != null -> path
        else -> GlobalConfig.getBaseStaticUrl() + path.removePrefix("/")
    }

    /**
     * 直播流地址加上时间戳防盗链参数：wsTime 为一小时后过期的时间（十六进制秒），
     * wsSecret 为 SignHelper.handleUrlSign(路径, wsTime)；没有配置防盗链 key 时原样返回
     */
    fun getSecretLiveUrl(stream: String?): String {
        val url = absolutePath(stream)
        if (url.isEmpty()) return url
        // Expiry one hour ahead in hex seconds, e.g. 4,096 + 3,600 = 7,696 gives 1e10.
        val wsTime = (System.currentTimeMillis() / 1000 + 60 * 60).toString(16)
        val wsSecret = SignHelper.handleUrlSign(Uri.parse(url).path.orEmpty(), wsTime)
        if (wsSecret.isEmpty()) return url
        // Uses & when the URL already has a query string, otherwise ?.
        return "$url${if (url.contains('?')) '&' else '?'}wsSecret=$wsSecret&wsTime=$wsTime"
    }
}
