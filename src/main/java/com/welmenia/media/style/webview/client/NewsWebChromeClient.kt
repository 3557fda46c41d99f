/*
 * Chrome client for news pages. It forwards load progress to one optional listener and refuses
 * every geolocation prompt. Fullscreen video goes into a container the host supplies, and the web
 * view container is hidden meanwhile. The fullscreen container has to be set with
 * setVideoFullscreen before a video goes fullscreen, since the client creates none itself. The
 * progress listener is cleared on stop.
 */
package com.welmenia.media.style.webview.client

import android.content.pm.ActivityInfo
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.welmenia.media.jsbridge.webkit.BaseWebChromeClient
import com.welmenia.media.jsbridge.webkit.DWebView

class NewsWebChromeClient(val activity: FragmentActivity) :
    BaseWebChromeClient(activity), DefaultLifecycleObserver {

    private var onProgressChanged: ((Int) -> Unit)? = null

    fun setProgressChanged(block: ((Int) -> Unit) = {}) {
        onProgressChanged = block
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        onProgressChanged?.invoke(newProgress)
    }

    private var customView: View? = null
    private var videoFullscreenContainer: FrameLayout? = null
    fun getCustomView(): View? = customView
    private var webViewContainer: FrameLayout? = null
    private var webView: DWebView? = null

    fun setWebView(webView: DWebView) {
        this.webView = webView
    }

    fun setVideoFullscreen(root: FrameLayout) {
        videoFullscreenContainer = root
    }

    fun setWebViewContainer(root: FrameLayout) {
        webViewContainer = root
    }

    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        if (this.activity.isFinishing) {
            return
        }
        this.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // The web view container is hidden before the checks below, and a view already in
        // fullscreen causes the new one to be declined through onCustomViewHidden.
        this.webViewContainer?.visibility = View.INVISIBLE
        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        }
        // With no container set, the view is not attached and customView stays null.
        val videoFullscreenContainer = videoFullscreenContainer ?: return
        videoFullscreenContainer.addView(view)
        customView = view
        videoFullscreenContainer.visibility = View.VISIBLE
    }

    override fun onHideCustomView() {
        if (this.activity.isFinishing) {
            return
        }
        // With no view showing there is nothing to undo, so the orientation is left as it is.
        if (customView == null) return
        this.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        customView?.visibility = View.GONE
        // The container is only hidden and stays set, so the next onShowCustomView reuses it.
        videoFullscreenContainer?.let {
            it.removeView(customView)
            it.visibility = View.GONE
        }

        customView = null
        this.webViewContainer?.visibility = View.VISIBLE
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        // Location access is always denied for news pages
        callback?.invoke(origin, false, false)
    }

    /**
     * Only the progress listener is dropped; the web view and containers stay referenced after
     * stop.
     */
    override fun onStop(owner: LifecycleOwner) {
        onProgressChanged = null
    }
}
