package com.welmenia.media.utils

import android.net.Uri
import com.blankj.utilcode.util.EncryptUtils
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.global.env.EnvUtils

object PathUtils {

    /**
     * 服务端给出的相对路径（如 static/...）接到静态资源根地址上；带 scheme 的完整地址原样返回，空为 ""
     */
    fun absolutePath(path: String?): String = when {
        path.isNullOrEmpty() -> ""
        Uri.parse(path).scheme != null -> path
        else -> GlobalConfig.getBaseStaticUrl() + path.removePrefix("/")
    }

    /**
     * 直播流地址加上一小时有效的鉴权参数：auth_key=过期时间-0-0-md5(路径-过期时间-0-0-密钥)
     */
    fun getSecretLiveUrl(stream: String?): String {
        val url = absolutePath(stream)
        if (url.isEmpty()) return url
        val expires = System.currentTimeMillis() / 1000 + 60 * 60
        val sign = EncryptUtils.encryptMD5ToString(
            "${Uri.parse(url).path}-$expires-0-0-${EnvUtils.envConfig.signSecretKey}"
        ).lowercase()
        return "$url${if (url.contains('?')) '&' else '?'}auth_key=$expires-0-0-$sign"
    }
}
