// Stand-in for Drake Net's NetConfig (com.drake.net, not served here): the OkHttp client and converter its requests use.
package com.drake.net

import android.util.Log
import com.drake.net.convert.NetConverter
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object NetConfig {

    /** Built by [initialize]; a plain client until then. */
    var okHttpClient: OkHttpClient = OkHttpClient()
        private set

    /** Set with `OkHttpClient.Builder.setConverter`; until then a body is given as text. */
    internal var converter: NetConverter = object : NetConverter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? = response.body?.string() as R?
    }

    /** Set with `OkHttpClient.Builder.setDebug`: requests are logged. */
    internal var debug = false

    /** Builds the client that every request goes through; [config] sets up its builder. */
    fun initialize(config: OkHttpClient.Builder.() -> Unit) {
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }

    /** Runs [request] and converts a successful response to [type]; other responses throw. */
    @PublishedApi
    internal fun <R> execute(request: Request, type: Type): R {
        okHttpClient.newCall(request).execute().use { response ->
            if (debug) Log.d("Net", "${request.method} ${request.url} ${response.code}")
            if (!response.isSuccessful) throw IOException("${response.code} ${response.message}: ${request.url}")
            @Suppress("UNCHECKED_CAST")
            return converter.onConvert<R>(type, response) as R
        }
    }
}
