/*
 * Wraps a possibly null URL string and reads jump parameters from its query through
 * android.net.Uri. Each accessor parses the string again, since nothing is cached. Scheme and
 * Query hold plain string constants.
 */
package com.welmenia.media.style.utils

import android.net.Uri

class UrlParser(private val url: String?) {

    /**
     * A null or empty string returns null without parsing, and a NullPointerException from parsing
     * also yields null.
     */
    private fun parse(): Uri? = try {
        if (url.isNullOrEmpty()) null else Uri.parse(url)
    } catch (e: NullPointerException) {
        null
    }

    private fun scheme(): String? = parse()?.scheme

    // #-------------------------------  Query  ---------------------------------------------------
    fun queryParameterNames(): Set<String>? = parse()?.queryParameterNames

    /**
     * Returns null when the URL is null or empty, or when the key is not in the query.
     */
    fun getQueryParameter(key: String): String? = parse()?.getQueryParameter(key)

    fun getJumpId(): String? = getQueryParameter(Query.JUMP_ID)

    fun getJumpType(): String? = getQueryParameter(Query.JUMP_TYPE)

    fun getJumpContentType(): String? = getQueryParameter(Query.JUMP_CONTENT_TYPE)

    fun getJumpUrl(): String? = getQueryParameter(Query.JUMP_URL)

    object Scheme {
        const val ALIPAY_CLIENT = "alipay://alipayclient"
        const val ALIPAY_QR = "alipayqr"
        const val ALIPAY = "alipays"
        const val WEIXIN = "weixin://wap/pay"
        const val HTTPS = "https"
        const val HTTP = "http"
        const val TEL = "tel:"
        const val MAILTO = "mailto:"
        const val SMS = "sms:"
        const val SMSTO = "smsto:"
        const val SCTV_ROUTER = "sctvrouter"
        const val FTP = "ftp"
    }

    /**
     * 从跳转到当前APP的URL中获取参数
     */
    object Query {
        const val JUMP_ID = "jumpId"
        const val JUMP_TYPE = "jumpType"
        const val JUMP_CONTENT_TYPE = "jumpContentType"
        const val JUMP_URL = "jumpUrl"
    }

}
