/*
 * Shows a page in a WebView that uses its own privacy-specific view and chrome clients, with a
 * styled progress bar and a close button in the title bar. The page address is mJumpUrl resolved
 * through PathUtils.absolutePath. The app language is applied at creation and again on every
 * resume. Back presses walk the web history first and fall through to the activity when there is
 * none, and onDestroy tears the WebView down.
 */
package com.welmenia.media.webview.ui.activity

import android.os.Bundle
import com.welmenia.media.extensions.addOnBackPressed
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.webview.webkit.PrivacyWebChromeClient
import com.welmenia.media.style.webview.webkit.PrivacyWebViewClient
import com.welmenia.media.style.webview.webkit.WebkitManager
import com.welmenia.media.utils.LanguageHelper
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.webview.R
import com.welmenia.media.webview.databinding.WebviewActivityPrivacyBinding

class PrivacyActivity : BaseActivity(R.layout.webview_activity_privacy) {

    @JvmField
    var mJumpTitle: String? = null
    @JvmField
    var mJumpUrl: String? = null
    private val binding by viewBinding<WebviewActivityPrivacyBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguageHelper.applyLanguage(this)
        showTitleBarLightCompat(binding.titleBar)
        binding
            .titleBar
            .setRightTitle(R.string.close)
            .setRightColor(R.color.app_main_text_color_90.toColorInt())
            .setOnRightListener { finish() }

        initView()
        initWebView()
        addOnBackPressed(this) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                true
            } else false
        }
    }

    private fun initView() {
        // Fixes the bar's range at 0 to 100 and gives it a custom progress drawable.
        binding.progressBar.max = 100
        binding.progressBar.progressDrawable =
            R.drawable.custom_color_progressbar.toDrawable()
    }

    private fun initWebView() {
        WebkitManager.applySettings(binding.webView)
        binding.webView.setWebViewClient(PrivacyWebViewClient())
        binding.webView.setWebChromeClient(PrivacyWebChromeClient())
        binding.webView.loadUrl(PathUtils.absolutePath(mJumpUrl))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception during teardown is printed and swallowed, so onDestroy never throws from
        // here.
        try {
            // The chrome client is detached and the history cleared before destroy, so no further
            // chrome callbacks reach the destroyed view.
            binding.webView.webChromeClient = null
            binding.webView.clearHistory()
            binding.webView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // The language is reapplied on every resume, not only in onCreate.
        LanguageHelper.applyLanguage(this)
    }
}
