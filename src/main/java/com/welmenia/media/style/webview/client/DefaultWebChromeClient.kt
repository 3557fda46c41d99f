/*
 * Connects WebView chrome events to the hosting FragmentActivity. Progress and title events go to
 * optional listeners, and file choosing is passed to an album launcher. Fullscreen video is shown
 * in a holder added to the window's decor view, and geolocation and capture permissions go through
 * the activity's permission helper. The web view, error view and launcher are read from nullable
 * fields, so an event that arrives before its field is set is skipped. As a lifecycle observer,
 * the client drops both listeners on stop.
 */
package com.welmenia.media.style.webview.client

import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.welmenia.media.extensions.isUrl
import com.welmenia.media.jsbridge.webkit.BaseWebChromeClient
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.permission.isGrantedPermission
import com.welmenia.media.permission.requestPermission
import com.welmenia.media.widget.ByFullscreenHolder

class DefaultWebChromeClient(val activity: FragmentActivity) :
    BaseWebChromeClient(activity), DefaultLifecycleObserver {

    private var onProgressChanged: ((Int) -> Unit)? = null
    private var onReceivedTitle: ((String?) -> Unit)? = null

    /**
     * Set through setAlbumActivityResultLauncher; while it is null, onShowFileChooser still keeps
     * the callback but opens nothing.
     */
    private var albumActivityResultLauncher: ActivityResultLauncher<String>? = null
    /**
     * Holds the callback from the latest file chooser request so the launcher's result can be
     * delivered to it; each new request overwrites it.
     */
    var uploadValueCallback: ValueCallback<Array<Uri>>? = null
    private var webView: DWebView? = null
    /**
     * onReceivedTitle and onProgressChanged read this to tell whether the page failed; the setter
     * gets its own JVM name so it does not clash with the explicit setErrorView.
     */
    @set:JvmName("assignErrorView") var errorView: View? = null

    fun setWebView(webView: DWebView) {
        this.webView = webView
    }

    fun setErrorView(errorView: View?) {
        this.errorView = errorView
    }

    fun setAlbumActivityResultLauncher(launcher: ActivityResultLauncher<String>) {
        albumActivityResultLauncher = launcher
    }

    fun setProgressChanged(block: ((Int) -> Unit) = {}) {
        onProgressChanged = block
    }

    fun setOnReceivedTitle(block: ((String?) -> Unit) = {}) {
        onReceivedTitle = block
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // While the error view is visible, listeners get a fixed error title instead of the page
        // title.
        if (errorView?.isVisible == true) {
            onReceivedTitle?.invoke("网页无法打开")
        } else {
            // A title that isUrl accepts is passed on as an empty string, so an address is not
            // shown as a title.
            onReceivedTitle?.invoke(if (title.isUrl()) "" else title)
        }
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        onProgressChanged?.invoke(newProgress)
        // Reveal the hidden web view once loading completes without an error view showing
        if (webView?.isInvisible == true && (errorView == null || errorView?.isGone == true) && newProgress == 100) {
            // Only an INVISIBLE view is revealed, so a view set to GONE stays hidden; a null
            // errorView counts as no error.
            webView?.visibility = View.VISIBLE
        }
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        uploadValueCallback = filePathCallback
        when (fileChooserParams.acceptTypes[0]) {
            "image/*" -> albumActivityResultLauncher?.launch("image/*")
            else -> albumActivityResultLauncher?.launch("*/*")
        }
        // Returning true tells WebView the request is handled here, so uploadValueCallback has to
        // receive a result later.
        return true
    }

    /**
     * Non-null only while a fullscreen view is shown; the getter gets its own JVM name so it does
     * not clash with the explicit getCustomView.
     */
    @get:JvmName("customViewOrNull") var customView: View? = null
    private var videoFullView: ByFullscreenHolder? = null

    fun getCustomView(): View? = customView

    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        if (this.activity.isFinishing) return

        this.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        this.webView?.visibility = View.INVISIBLE
        // A second show request while a view is already fullscreen is declined through
        // onCustomViewHidden; the orientation and web view changes above still apply.
        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        }
        // The holder is created and attached to the decor view once, then reused for later
        // fullscreen sessions.
        if (videoFullView == null) {
            val frameLayout = this.activity.window.decorView as FrameLayout
            videoFullView = ByFullscreenHolder(this.activity)
            frameLayout.addView(videoFullView)
        }
        videoFullView?.addView(view)
        customView = view
        videoFullView?.visibility = View.VISIBLE
    }

    override fun onHideCustomView() {
        if (this.activity.isFinishing || this.customView == null) return

        // Undoes onShowCustomView: frees the orientation, detaches the view and hides the holder,
        // which stays attached to the decor view.
        this.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        customView?.visibility = View.GONE
        videoFullView?.let {
            it.removeView(customView)
            it.visibility = View.GONE
        }

        customView = null
        this.webView?.visibility = View.VISIBLE
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        // If location is already granted, the origin is allowed and remembered; otherwise
        // permission is requested and the callback runs only on grant.
        if (isGrantedPermission("location")) {
            callback?.invoke(origin, true, true)
        } else if (!activity.isFinishing) {
            activity.requestPermission("location") {
                onGranted { callback?.invoke(origin, true, true) }
            }
        }
    }

    /**
     * Clears both listeners so events after stop reach no caller; they must be set again to
     * resume.
     */
    override fun onStop(owner: LifecycleOwner) {
        onProgressChanged = null
        onReceivedTitle = null
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        request ?: return

        // Audio is checked before video, so a request for both asks only for audio, yet on grant
        // every requested resource is granted; requests with neither are granted at once.
        when {
            request.resources.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE) -> {
                if (isGrantedPermission("audio")) {
                    request.grant(request.resources)
                } else if (!activity.isFinishing) {
                    activity.requestPermission("audio") {
                        onGranted { request.grant(request.resources) }
                    }
                }
            }

            request.resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE) -> {
                if (isGrantedPermission("video")) {
                    request.grant(request.resources)
                } else if (!activity.isFinishing) {
                    activity.requestPermission("video") {
                        onGranted { request.grant(request.resources) }
                    }
                }
            }

            else -> request.grant(request.resources)
        }
    }

}
