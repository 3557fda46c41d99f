/*
 * Forwards the WebView's hide-custom-view event to an optional lambda, and ignores the event when
 * no lambda is set.
 */
package com.welmenia.media.style.webview.client

import androidx.fragment.app.FragmentActivity
import com.tencent.smtt.sdk.WebChromeClient

class DetailsX5WebChromeClient(val activity: FragmentActivity) : WebChromeClient() {

    var onHideCustomView: (() -> Unit)? = null

    override fun onHideCustomView() {
        onHideCustomView?.run {
            invoke()
        }
    }
}
