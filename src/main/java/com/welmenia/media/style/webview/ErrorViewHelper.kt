/*
 * Creates the error view once, adds it to the WebView's parent with copied layout params, and
 * switches the visibility between the two views.
 */
package com.welmenia.media.style.webview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welmenia.media.style.R

/**
 * 网页加载失败时在 WebView 的位置盖上错误页，点击错误页重新加载
 */
class ErrorViewHelper(private val webView: WebView) {

    val errorView: View = View.inflate(webView.context, R.layout.webview_error_view, null).apply {
        visibility = View.GONE
        setOnClickListener {
            hideErrorView()
            webView.reload()
        }
    }

    /**
     * Runs after the errorView initializer, so the view already exists. The WebView must already
     * have layout params and a ViewGroup parent, or nothing is added.
     */
    init {
        // 与 WebView 同位置、同大小
        val params = webView.layoutParams.let {
            // ConstraintLayout params keep the WebView's constraints; for any other params only
            // the width and height are copied.
            if (it is ConstraintLayout.LayoutParams) ConstraintLayout.LayoutParams(it) else ViewGroup.LayoutParams(it)
        }
        (webView.parent as? ViewGroup)?.addView(errorView, params)
    }

    fun showErrorView() {
        errorView.visibility = View.VISIBLE
        // INVISIBLE keeps the WebView's space in the layout; hideErrorView leaves the WebView's
        // visibility unchanged.
        webView.visibility = View.INVISIBLE
    }

    fun hideErrorView() {
        errorView.visibility = View.GONE
    }
}
