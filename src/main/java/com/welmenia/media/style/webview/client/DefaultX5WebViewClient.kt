/*
 * Routes link taps in an X5 WebView by scheme. PDF http(s) links open a container screen, and
 * app-scheme links go to an outside activity through ACTION_VIEW. sctv links open a details screen
 * built from their query parameters, and everything else loads in the page. After each page
 * finishes, the client loads the URL that removeAutoplayAttr returns, and on an SSL error it
 * cancels the load.
 */
package com.welmenia.media.style.webview.client

import android.content.Intent
import android.net.Uri
import com.welmenia.media.style.common.startContainerActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.removeAutoplayAttr
import com.welmenia.media.style.extensions.isPdfIgnoreCase
import com.welmenia.media.style.utils.UriHelper
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class DefaultX5WebViewClient : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        view.loadUrl(removeAutoplayAttr())
    }

    // 拦截网页内容跳转
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Returning true stops the WebView from loading the url itself, while false falls back to
        // the base class decision.
        if (shouldOverrideUrlDefault(view, url)) return true
        return super.shouldOverrideUrlLoading(view, url)
    }

    private fun shouldOverrideUrlDefault(view: WebView, url: String): Boolean {
        val uriHelper = UriHelper(url)
        return when (uriHelper.scheme()) {
            // Only http(s) links that isPdfIgnoreCase accepts open in a container screen. All
            // other http(s) links load inside this WebView.
            UriHelper.SCHEME_HTTP, UriHelper.SCHEME_HTTPS -> {
                // http(s) 类型跳转
                var flag = false
                if (url.isPdfIgnoreCase()) {
                    // Posting defers the screen start to the view's message queue, so it runs
                    // after this callback has returned.
                    view.post {
                        startContainerActivity(path = url)
                    }
                    flag = true
                }
                flag
            }
            UriHelper.SCHEME_APP -> {
                // 第三方跳转
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                view.context.startActivity(intent)
                true
            }
            UriHelper.SCHEME_SCTV -> {
                // 自定义跳转
                val jumpId = uriHelper.getQueryParameter("jumpId")
                val jumpType = uriHelper.getQueryParameter("jumpType")
                val jumpContentType = uriHelper.getQueryParameter("jumpContentType")
                val jumpUrl = uriHelper.getQueryParameter("jumpUrl")
                view.post {
                    startDetails(
                        type = jumpType,
                        param = jumpContentType,
                        contentId = jumpId,
                        jumpUrl = jumpUrl
                    )
                }
                true
            }
            else -> {
                // This includes mail, phone and SMS links, which go to the base class.
                false
            }
        }
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        // The handler is cancelled before super runs, so the page whose certificate failed is not
        // loaded.
        handler?.cancel()
        super.onReceivedSslError(view, handler, error)
    }
}
