/*
 * Configures the shared OkHttpClient.Builder for Spider requests. As a function of the builder it
 * can be handed to whatever accepts a builder-configuring lambda, and invoke sets timeouts, debug
 * output, request logging, persistent cookies and the Gson converter on it in one pass.
 */
package com.welmenia.media.network

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.drake.net.cookie.PersistentCookieJar
import com.drake.net.okhttp.setConverter
import com.drake.net.okhttp.setDebug
import com.welmenia.media.extensions.setRequestLogger
import com.welmenia.media.network.convert.GsonConverter
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Spider使用的内部定义的一些网络请求的初始化
 */
internal class SpiderNetInitializer(private val context: Context) : (OkHttpClient.Builder) -> Unit {
    /**
     * Nothing is built here; settings take effect only when the caller builds the client, and
     * cookies persist through the held context.
     */
    override fun invoke(initialize: OkHttpClient.Builder) {

        // 设置连接超时
        initialize.connectTimeout(60, TimeUnit.SECONDS)
        // 设置读取超时
        initialize.readTimeout(60, TimeUnit.SECONDS)
        // 设置写入超时
        initialize.writeTimeout(60, TimeUnit.SECONDS)

        // 设置请求调试模式, 输出请求日志
        initialize.setDebug(AppUtils.isAppDebug())

        // 设置请求日志记录
        initialize.setRequestLogger(context)

        // 设置永久的Cookie
        initialize.cookieJar(PersistentCookieJar(context))

        // 设置自定义的字符串转换器
        initialize.setConverter(GsonConverter())
    }
}
