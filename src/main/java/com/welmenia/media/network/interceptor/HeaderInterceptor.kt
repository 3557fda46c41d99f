/*
 * Adds shared headers to each request that passes through this OkHttp interceptor, then proceeds
 * with the rebuilt request. Authorization and tenant come from GlobalConfig, token and userId are
 * added only while UserSaved reports a login, and a millisecond timestamp is added last.
 */
package com.welmenia.media.network.interceptor

import com.blankj.utilcode.util.TimeUtils
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.utils.UserSaved
import java.io.IOException
import javax.net.ssl.SSLHandshakeException
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

object HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        try {
            // The builder starts from the request's own headers, so those are kept. add appends
            // rather than replaces, so a name that is already present is sent twice.
            val headerBuilder = request.headers.newBuilder()
                .add(
                    "Authorization",
                    GlobalConfig.authorization
                )
                .add(
                    "tenant", GlobalConfig.curTenant
                )
            if (UserSaved.isLogin()) {
                headerBuilder.add("token", UserSaved.getToken())
                headerBuilder.add("userId", UserSaved.getUserId())
            }
            // The timestamp is read on every call, so each request carries the time it passed
            // through here.
            headerBuilder.add("timestamp", TimeUtils.getNowMills().toString())

            val headers: Headers = headerBuilder.build()

            val newRequest =
                request.newBuilder()
                    .headers(headers)
                    .build()
            return chain.proceed(newRequest)
        } catch (e: SSLHandshakeException) {
            throw e
        } catch (e: IOException) {
            throw e
        }
    }
}
