/*
 * Sorts a URL string into integer codes for its scheme, its authority and its path, plus access to
 * its query parameters. Each call parses the string again. Any case that does not match returns
 * -1. The Scheme, Authority and Path annotations limit the accepted codes at compile time.
 */
package com.welmenia.media.style.utils

import android.net.Uri
import androidx.annotation.IntDef
import com.welmenia.media.style.extensions.schemeHasApp

class UriHelper constructor(private val url: String?) {

    companion object {
        /**
         * These are the private route parts that authority(), path() and scheme() compare against.
         */
        private const val SCTV_AUTHORITY = "tornerex.com"
        private const val SCTV_SCHEME = "sctvrouter"
        private const val SCTV_PATH_DETAIL = "detail"


        const val SCHEME_HTTP = 1
        const val SCHEME_HTTPS = 2
        const val SCHEME_EMAIL = 3
        const val SCHEME_TEL = 4
        const val SCHEME_SMS = 5
        const val SCHEME_APP = 6
        const val SCHEME_SCTV = 7

        const val AUTHORITY_SCTV = 50

        const val PATH_DETAIL = 100
    }

    private fun parse(): Uri? {
        // A null or empty url gives a null Uri. The int methods then return -1 and the query
        // methods return null.
        if (url.isNullOrEmpty()) return null
        return try {
            Uri.parse(url)
        } catch (e: NullPointerException) {
            null
        }
    }

    @IntDef(SCHEME_HTTP, SCHEME_HTTPS, SCHEME_APP, SCHEME_EMAIL, SCHEME_TEL, SCHEME_SMS, SCHEME_SCTV)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Scheme

    fun scheme(): Int {
        val uri = parse()
        return when {
            "http" == uri?.scheme -> SCHEME_HTTP
            "https" == uri?.scheme -> SCHEME_HTTPS

            !url.isNullOrEmpty() && url.startsWith("mailto:") -> SCHEME_EMAIL
            !url.isNullOrEmpty() && url.startsWith("tel:") -> SCHEME_TEL
            !url.isNullOrEmpty() && url.startsWith("smsto:") -> SCHEME_SMS

            !url.isNullOrEmpty() && schemeHasApp(url) -> SCHEME_APP
            SCTV_SCHEME == uri?.scheme -> SCHEME_SCTV
            else -> -1
        }
    }

    @IntDef(AUTHORITY_SCTV)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Authority

    /**
     * Returns AUTHORITY_SCTV only when the authority is exactly tornerex.com, otherwise -1.
     */
    fun authority(): Int {
        val uri = parse()
        return if (SCTV_AUTHORITY == uri?.authority) AUTHORITY_SCTV
        else -1
    }

    @IntDef(PATH_DETAIL)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Path

    /**
     * The path must be "detail", with or without the leading slash of a hierarchical URI.
     */
    fun path(): Int {
        val uri = parse()
        return if (SCTV_PATH_DETAIL == uri?.path?.removePrefix("/")) PATH_DETAIL
        else -1
    }

    /**
     * Android's Uri throws UnsupportedOperationException from queryParameterNames and
     * getQueryParameter for opaque URIs such as "mailto:x".
     */
    fun queryParameterNames() = parse()?.queryParameterNames

    fun getQueryParameter(key: String): String? = parse()?.getQueryParameter(key)

}
