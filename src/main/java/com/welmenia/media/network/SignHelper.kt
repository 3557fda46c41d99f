/*
 * Builds MD5 signatures for requests and links. Body signatures append the env unique id and
 * secret key, read fresh from EnvUtils on each access, to either the request JSON or a fixed
 * "post" string. Separate routines sign uni-app parameters and timestamped media URLs.
 */
package com.welmenia.media.network

import com.google.gson.GsonBuilder
import com.huawei.hms.support.log.common.Base64
import com.welmenia.media.extensions.md5
import com.welmenia.media.global.Configuration
import com.welmenia.media.global.env.EnvUtils
import java.util.Locale

object SignHelper {

    val signUniqueId: String
        get() = EnvUtils.envConfig.signUniqueId

    val signSecretKey: String
        get() = EnvUtils.envConfig.signSecretKey

    private const val VIDEO_SIGN_KEY = "YOUR_VIDEO_SIGN_KEY"


    fun handleParamToSign(params: Map<String, Any?>): String {
        return if (params.isEmpty()) {
            md5("post" + signUniqueId + signSecretKey)
        } else {
            // serializeNulls keeps null entries as "key":null, so a null value still changes the
            // signature; key order follows the map's iteration order.
            val builder = GsonBuilder().serializeNulls()
            val rst = builder.create().toJson(params, Map::class.java)
            md5(rst + signUniqueId + signSecretKey)
        }
    }

    fun handleParamToSign(json: String): String {
        return md5(json + signUniqueId + signSecretKey)
    }

    /**
     * uniapp 签名
     */
    fun handleUniAppParamToSign(params: Map<String, Any>): String {
        // Values are joined in iteration order with no separator, so {a=1, b=2} hashes "12", and
        // the hex is uppercased.
        return md5(params.map { it.value }.joinToString("")).uppercase(Locale.ROOT)
    }

    /**
     * 时间戳鉴权算法url 处理逻辑: md5(防盗链 key + 自定义路径 + 过期时间)
     * @param url 待签名链接 例如: /ljz/categ/1015_1.jpg
     * @param wsTime 签名过期时间
     */
    fun handleUrlSign(url: String, wsTime: String): String {
        // Without loaded configs or a key, this returns an empty string instead of a signature.
        return Configuration.instance.mConfigs?.antiTheftChainKey?.let {
            val decodeStr = String(Base64.decode(it))
            // A slash is inserted when missing, so "ljz/x.jpg" and "/ljz/x.jpg" give the same
            // signature.
            val sign = if (url.startsWith("/")) {
                "$decodeStr$url"
            } else {
                "$decodeStr/$url"
            }
            md5(sign + wsTime)
        } ?: ""
    }

}
