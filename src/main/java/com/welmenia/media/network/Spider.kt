/*
 * Sets up one shared OkHttpClient through Net's NetConfig and builds Retrofit services on that
 * client, so Net requests and Retrofit interfaces share the same settings. initNet must run before
 * create, because create reads NetConfig.okHttpClient.
 */
package com.welmenia.media.network

import android.content.Context
import com.drake.net.NetConfig
import com.welmenia.media.network.adapter.FlowCallAdapterFactory
import com.welmenia.media.network.interceptor.HeaderInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络层：一个 OkHttpClient（超时、Cookie、日志与公共请求头），按根地址创建 Retrofit 接口。
 * 接口方法可返回 Flow<T>、Deferred<T> 或 RxJava 的 Observable<T>
 */
object Spider {

    /**
     * 初始化网络请求所用的 OkHttpClient（Net 的请求与 Retrofit 接口共用）
     */
    fun initNet(context: Context) {
        NetConfig.initialize {
            SpiderNetInitializer(context).invoke(this)
            // Added after SpiderNetInitializer has configured the builder.
            addInterceptor(HeaderInterceptor)
        }
    }

    /**
     * Each call builds a new Retrofit instance. Call adapters are tried in the order added, so
     * Flow and Deferred return types go to FlowCallAdapterFactory and Observable falls through to
     * the RxJava factory.
     */
    fun <T> create(baseUrl: String, service: Class<T>): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(NetConfig.okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(FlowCallAdapterFactory)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(service)
}
