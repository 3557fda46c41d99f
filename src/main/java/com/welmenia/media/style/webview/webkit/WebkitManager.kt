/*
 * Applies one shared set of WebSettings to a WebView and returns those settings so callers can
 * chain more changes.
 */
package com.welmenia.media.style.webview.webkit

import android.webkit.WebSettings
import android.webkit.WebView

/**
 * 系统 WebView 的通用设置
 */
object WebkitManager {

    /**
     * 开启 JS 与本地存储，页面按宽度自适应
     */
    fun applySettings(webView: WebView): WebSettings = webView.settings.apply {
        javaScriptEnabled = true
        domStorageEnabled = true
        // These two together lay a page out at its declared viewport width, then zoom it out to
        // fit the screen.
        useWideViewPort = true
        loadWithOverviewMode = true
    }
}
