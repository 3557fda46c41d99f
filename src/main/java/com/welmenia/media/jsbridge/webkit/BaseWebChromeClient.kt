/*
 * Forwards load progress to a DWebView's loading cover, skipping it once the activity is
 * finishing; other WebViews get nothing.
 */
package com.welmenia.media.jsbridge.webkit

import android.app.Activity
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * DWebView 的 WebChromeClient 基类：按加载进度显示或收起加载视图
 */
open class BaseWebChromeClient(private val activity: Activity) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (!activity.isFinishing) (view as? DWebView)?.onLoadingProgress(newProgress)
    }
}
