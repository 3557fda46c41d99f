/*
 * Keeps navigation on the agreement page inside the WebView for web links and blocks every other
 * scheme.
 */
package com.welmenia.media.style.webview.webkit

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 协议页：http(s) 链接在本页打开，其他链接不打开
 */
class PrivacyWebViewClient : WebViewClient() {

    /**
     * Returning true means the WebView loads nothing itself, so tel, mailto or custom-scheme links
     * are dropped. A URL with no scheme is dropped too.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        request.url.scheme != "http" && request.url.scheme != "https"
}
