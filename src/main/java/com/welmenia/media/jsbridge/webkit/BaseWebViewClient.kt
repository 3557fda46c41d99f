/*
 * Reports progress 100 when a page finishes, so a DWebView hides its loading cover.
 */
package com.welmenia.media.jsbridge.webkit

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * DWebView 的 WebViewClient 基类：页面加载完成时收起加载视图
 */
open class BaseWebViewClient : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        (view as? DWebView)?.onLoadingProgress(100)
    }
}
