/*
 * Routes link taps in a details WebView. Every http(s) link opens a container screen instead of
 * loading in place, and sctv links open a details screen built from their query parameters. Mail,
 * phone, SMS and app links are consumed with no action, and unknown schemes load normally. As in
 * the default client, it loads removeAutoplayAttr's URL after each page and cancels on SSL errors.
 */
package com.welmenia.media.style.webview.client

import com.welmenia.media.style.common.startContainerActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.removeAutoplayAttr
import com.welmenia.media.style.utils.UriHelper
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class DetailsX5WebViewClient : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // The load is skipped when view is null.
        view?.loadUrl(removeAutoplayAttr())
    }

    // 拦截网页内容跳转
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (shouldOverrideUrlDefault(view, url)) return true
        return super.shouldOverrideUrlLoading(view, url)
    }

    private fun shouldOverrideUrlDefault(view: WebView, url: String): Boolean {
        val uriHelper = UriHelper(url)
        when (uriHelper.scheme()) {
            // The URL is passed as the container path unchanged, and no PDF check applies here.
            UriHelper.SCHEME_HTTP, UriHelper.SCHEME_HTTPS -> {
                // http(s) 类型跳转
                view.post {
                    startContainerActivity(path = url)
                }
                return true
            }
            // Mail, phone, SMS and app links fall through to the final return true. They are
            // swallowed, with no load and no intent.
            UriHelper.SCHEME_EMAIL, UriHelper.SCHEME_TEL, UriHelper.SCHEME_SMS, UriHelper.SCHEME_APP -> {
                // 第三方跳转
            }
            UriHelper.SCHEME_SCTV -> {
                // 自定义跳转
                val jumpId = uriHelper.getQueryParameter("jumpId")
                val jumpType = uriHelper.getQueryParameter("jumpType")
                val jumpContentType = uriHelper.getQueryParameter("jumpContentType")
                val jumpUrl = uriHelper.getQueryParameter("jumpUrl")
                // Missing parameters reach startDetails as null, and posting runs the start after
                // this callback returns.
                view.post {
                    startDetails(
                        type = jumpType,
                        param = jumpContentType,
                        contentId = jumpId,
                        jumpUrl = jumpUrl
                    )
                }
                return true
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        // Cancelling first ends the load of a page whose certificate check failed.
        handler?.cancel()
        super.onReceivedSslError(view, handler, error)
    }
}
