/*
 * Applies shared settings to both the X5 WebView and the platform WebView; the platform overloads
 * delegate to WebkitManager or repeat the X5 logic.
 */
package com.welmenia.media.style.webview

import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.welmenia.media.style.webview.webkit.WebkitManager

/**
 * WebView 的通用设置（X5 与系统 WebView 各一份）
 */
object TbsManager {

    /**
     * 开启 JS 与本地存储，页面按宽度自适应；返回其设置，便于调用方再调整
     */
    fun applySettings(webView: WebView): WebSettings? = webView.settings?.apply {
        javaScriptEnabled = true
        domStorageEnabled = true
        // A wide viewport together with overview mode lays the page out at its own width and zooms
        // out to fit the screen.
        useWideViewPort = true
        loadWithOverviewMode = true
    }

    fun applySettings(webView: android.webkit.WebView): android.webkit.WebSettings? =
        WebkitManager.applySettings(webView)

    /**
     * 在 UA 末尾追加标识
     */
    fun addUserAgentString(webView: WebView, userAgent: String) {
        // Appends after a space on every call, so "A" plus "Tag" gives "A Tag", and calling twice
        // adds the tag twice. Null settings leave the WebView unchanged.
        webView.settings?.let { it.userAgentString = "${it.userAgentString} $userAgent" }
    }

    fun addUserAgentString(webView: android.webkit.WebView, userAgent: String) {
        webView.settings?.let { it.userAgentString = "${it.userAgentString} $userAgent" }
    }
}
