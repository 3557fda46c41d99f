/*
 * Converts Net responses by reading the whole body as text.
 */
package com.welmenia.media.network.convert

import com.drake.net.convert.NetConverter
import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.Response

/**
 * Net 请求（Post、Get…）的响应转换：String 原样返回，其余按 JSON 解析为目标类型
 */
class GsonConverter : NetConverter {

    private val gson = Gson()

    @Suppress("UNCHECKED_CAST")
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        // A response with no body yields null.
        val body = response.body?.string() ?: return null
        // String targets get the raw text. Other types are parsed by Gson, which throws on
        // malformed JSON.
        return if (succeed == String::class.java) body as R else gson.fromJson(body, succeed)
    }
}
