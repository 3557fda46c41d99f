/*
 * Updates views found by id in the WebView's root view; if a view is missing, its update is simply
 * skipped.
 */
package com.welmenia.media.style.webview.webkit

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.core.view.isVisible
import com.welmenia.media.style.R
import com.welmenia.media.widget.toolbar.TitleBar

/**
 * 协议页：加载进度显示在页面的 progressBar 上（加载完隐藏），网页标题显示在页面的 titleBar 上
 */
class PrivacyWebChromeClient : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        view.rootView.findViewById<ProgressBar>(R.id.progressBar)?.apply {
            progress = newProgress
            // Progress runs from 0 to 100, so 60 shows the bar and 100 hides it.
            isVisible = newProgress < 100
        }
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        // Passes a null title straight through to the title bar.
        view.rootView.findViewById<TitleBar>(R.id.titleBar)?.setTitle(title)
    }
}
