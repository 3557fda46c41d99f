/*
 * Overrides the SSL error hook only to call the base class, so errors are handled however
 * WebViewClient itself handles them.
 */
package com.welmenia.media.style.webview.client

import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class TrustSSLWebViewClient : WebViewClient() {

    // https 支持
    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?,
    ) {
        super.onReceivedSslError(view, handler, error)
    }
}
