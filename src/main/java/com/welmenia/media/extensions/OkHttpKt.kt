/*
 * The measured time covers the rest of the chain until the response returns; a request that throws
 * is not logged, and release builds get no interceptor.
 */
package com.welmenia.media.extensions

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import okhttp3.OkHttpClient

/**
 * 调试包打印每个请求的方法、地址、状态码与耗时
 */
fun OkHttpClient.Builder.setRequestLogger(context: Context): OkHttpClient.Builder = apply {
    if (!AppUtils.isAppDebug(context.packageName)) return@apply
    addInterceptor { chain ->
        val request = chain.request()
        val start = System.currentTimeMillis()
        chain.proceed(request).also {
            LogUtils.dTag("Spider", "${request.method} ${request.url} -> ${it.code} (${System.currentTimeMillis() - start} ms)")
        }
    }
}
