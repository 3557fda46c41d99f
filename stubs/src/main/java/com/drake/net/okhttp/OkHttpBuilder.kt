// Stand-in for Drake Net's OkHttpClient.Builder extensions (com.drake.net, not served here): settings of its requests.
package com.drake.net.okhttp

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import okhttp3.OkHttpClient

/** Logs each request with its response code when [debug] is on. */
fun OkHttpClient.Builder.setDebug(debug: Boolean): OkHttpClient.Builder = apply {
    NetConfig.debug = debug
}

fun OkHttpClient.Builder.setConverter(converter: NetConverter): OkHttpClient.Builder = apply {
    NetConfig.converter = converter
}
