/*
 * Handles page loading events for a WebView hosted in a FragmentActivity. When a page finishes, it
 * hides the progress bar and loads the string from removeAutoplayAttr. PDF links open a separate
 * web activity, and non-web schemes are passed to ByWebTools. Main-frame load errors are reported
 * through a callback the host sets, which does nothing until setShowErrorCallback is called.
 */
package com.welmenia.media.style.webview.client

import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity

import com.welmenia.media.jsbridge.webkit.BaseWebViewClient
import com.welmenia.media.style.common.startCommonWebActivity
import com.welmenia.media.style.extensions.isPdfIgnoreCase
import com.welmenia.media.style.extensions.removeAutoplayAttr
import com.welmenia.media.style.webview.ByWebTools
import com.welmenia.media.widget.WebProgress

class DefaultWebViewClient(val activity: FragmentActivity) : BaseWebViewClient() {

    private var showErrorView: () -> Unit = {}
    @set:JvmName("assignWebProgress") var webProgress: WebProgress? = null

    fun setWebProgress(webProgress: WebProgress?) {
        this.webProgress = webProgress
    }

    fun setShowErrorCallback(block: () -> Unit) {
        showErrorView = block
    }

    override fun onPageFinished(view: WebView, url: String) {
        if (!activity.isFinishing) webProgress?.hide()
        super.onPageFinished(view, url)
        // Runs after super, so the base client handles the finished page before the
        // removeAutoplayAttr string is loaded into the view.
        view.loadUrl(removeAutoplayAttr())
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        val url = request.url.toString()
        // Web and ftp addresses load in place by returning false, except PDFs, whose activity
        // launch is posted to the view's message queue.
        if (url.startsWith("http") or url.startsWith("https") or url.startsWith("ftp")) {
            // PDFs are opened in a separate web page
            if (url.isPdfIgnoreCase()) {
                view.post {
                    url.startCommonWebActivity()
                }
                return true
            }
            return false
        }

        // Other schemes go first to the safe handler, then to the unsafe one; if neither takes the
        // URL, the WebView tries to load it itself.
        if (ByWebTools.handleSafetyThirdApp(activity, url)) {
            return true
        }
        if (ByWebTools.handleUnSafetyThirdApp(activity, url)) {
            return true
        }
        return false
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        request?.let {
            // Only main-frame failures show the error view; failing sub-resources such as images
            // do not.
            if (it.isForMainFrame) {
                showErrorView()
            }
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // From Android M on, the request-based overload reports errors, and its super call also
        // reaches this method, so returning here avoids showing the error twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return
        }
        showErrorView()
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        super.onScaleChanged(view, oldScale, newScale)
        // Only a jump of more than 7 in scale is corrected; from 1.0 to 9.0, for example, the
        // initial scale becomes (1.0 / 9.0 * 100).toInt() = 11 percent.
        if (newScale - oldScale > 7.0) {
            if (view != null) {
                view.setInitialScale((oldScale / newScale * 100).toInt())
            }
        }
    }

}
