/*
 * Pages reach Kotlin through one injected Bridge: call finds the method by reflection across the
 * registered APIs, runs synchronous ones on the bridge thread and returns their result, and posts
 * asynchronous ones to the main thread, whose result answer sends back as a script call. Progress
 * from the base clients drives the loading cover; the lifecycle owner drives pause, resume and
 * destroy.
 */
package com.welmenia.media.jsbridge.webkit

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.json.JSONObject

/**
 * 带 JS 桥的 WebView。页面以 window.jsBridge.call("方法名", 参数) 调用经 addJsApi 注册的对象上
 * 标注 @JavascriptInterface 的同名方法（一个 String 参数），返回其结果的字符串。
 * 异步方法多一个 CompletionHandler 参数，在主线程调用，结果以 callback(结果) 交给页面，
 * callback 为参数 JSON 中 "callback" 字段给出的页面函数名。
 * 加载中盖一层进度视图，跟随 setLifecycleOwner 的生命周期暂停、恢复与销毁
 */
@SuppressLint("SetJavaScriptEnabled")
open class DWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    /**
     * Searched in the order added, so the first API with a matching method wins.
     */
    private val jsApis = mutableListOf<Any>()

    private val loadingView: View = LayoutInflater.from(context).inflate(R.layout.loading, this, false)

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        addJavascriptInterface(Bridge(), BRIDGE_NAME)
        loadingView.visibility = View.GONE
        addView(loadingView)
    }

    fun addJsApi(jsApi: Any) {
        jsApis.add(jsApi)
    }

    fun setBaseWebViewClient(client: BaseWebViewClient?) {
        // null falls back to a plain WebViewClient, which sends no finish progress.
        webViewClient = client ?: WebViewClient()
    }

    fun setBaseWebChromeClient(client: BaseWebChromeClient?) {
        webChromeClient = client
    }

    fun setLifecycleOwner(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> onResume()
                Lifecycle.Event.ON_PAUSE -> onPause()
                Lifecycle.Event.ON_DESTROY -> destroy()
                else -> {}
            }
        })
    }

    /** 进度未到 100 时显示加载视图 */
    internal fun onLoadingProgress(progress: Int) {
        // Progress 0 to 99 shows the cover; 100 or any value outside hides it.
        loadingView.visibility = if (progress in 0..99) View.VISIBLE else View.GONE
    }

    private fun callJsApi(method: String, args: String?): String? {
        for (api in jsApis) {
            val target = api.javaClass.methods.firstOrNull {
                // Matches by name and annotation, with one parameter or a CompletionHandler
                // second; other signatures are passed over.
                it.name == method && it.isAnnotationPresent(JavascriptInterface::class.java) &&
                    (it.parameterTypes.size == 1 || it.parameterTypes.getOrNull(1) == CompletionHandler::class.java)
            } ?: continue
            if (target.parameterTypes.size == 1) return target.invoke(api, args)?.toString()
            // Args that are not JSON or lack the field give no usable name, and answer then calls
            // nothing.
            val callback = args?.let { runCatching { JSONObject(it).optString("callback") }.getOrNull() }
            // Runs later on the main thread, so the page gets null at once and the result only
            // through the callback.
            post { target.invoke(api, args, CompletionHandler { answer(callback, it) }) }
            return null
        }
        return null
    }

    /** 调用页面的函数 callback(result)；callback 不是函数名时不调用 */
    fun answer(callback: String?, result: String?) {
        // Only dotted identifiers such as app.onResult pass, so text like alert(1) is rejected;
        // JSONObject.quote makes the result a quoted script string.
        if (callback == null || !callback.matches(CALLBACK_NAME)) return
        post { evaluateJavascript("$callback(${JSONObject.quote(result ?: "")})", null) }
    }

    private inner class Bridge {
        @JavascriptInterface
        fun call(method: String, args: String?): String? = callJsApi(method, args)
    }

    companion object {
        const val BRIDGE_NAME = "jsBridge"
        private val CALLBACK_NAME = Regex("[A-Za-z_$][\\w$.]*")
    }
}
