/*
 * Hosts a web page in a WebView under a title bar whose right-hand close button finishes the
 * activity. onCreate sets up the title bar, hides the progress bar, then configures the WebView.
 * The view client and the chrome client share the progress bar and an error view helper, and
 * several JS APIs are added both as lifecycle observers and as bridge handlers. mJumpUrl is loaded
 * only after all of this is in place. File chooser results come back through mPickerLauncher, and
 * back presses go through isBack.
 */
package com.welmenia.media.webview.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.welmenia.media.extensions.addOnBackPressed
import com.welmenia.media.extensions.fixAndroidBug5497
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.needDownload
import com.welmenia.media.style.utils.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.style.webview.ErrorViewHelper
import com.welmenia.media.style.webview.TbsManager
import com.welmenia.media.style.webview.client.DefaultWebChromeClient
import com.welmenia.media.style.webview.client.DefaultWebViewClient
import com.welmenia.media.style.webview.jsbridge.JsApiCollection
import com.welmenia.media.style.webview.jsbridge.QRCodeScanJsApi
import com.welmenia.media.style.webview.jsbridge.UploadImageJsApi
import com.welmenia.media.style.webview.jsbridge.UploadMultipleImageJsApi
import com.welmenia.media.style.webview.jsbridge.UploadVideoJsApi
import com.welmenia.media.webview.R
import com.welmenia.media.webview.databinding.WebviewActivityContainerBinding
import java.net.URLDecoder

/**
 *
 * Description:通用webview
 *
 */

@PageWhitelist
@PageTypeWhitelist
class ContainerActivity : BaseActivity(R.layout.webview_activity_container) {

    @JvmField
    var jumpId: String? = null

    @JvmField
    var batchCode: String? = null

    /**
     * When non-empty, this replaces any title the page reports through the chrome client.
     */
    @JvmField
    var mJumpTitle: String? = null

    /**
     * Decoded and loaded by loadUrl at the end of initWebView; when null, the WebView is set up
     * but nothing is loaded.
     */
    @JvmField
    var mJumpUrl: String? = null

    private val binding by viewBinding<WebviewActivityContainerBinding>()
    private var mErrorViewHelper: ErrorViewHelper? = null
    private val mUploadImageJsApi = UploadImageJsApi(this)
    private val mQRCodeScanJsApi = QRCodeScanJsApi(this)
    private val mUpLoadMultiImageJsApi = UploadMultipleImageJsApi(this)
    private val mUploadVideoJsApi = UploadVideoJsApi(this)
    private var mDefaultWebChromeClient = DefaultWebChromeClient(this)
    private var mDefaultWebViewClient = DefaultWebViewClient(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fixAndroidBug5497()
        showTitleBarLightCompat(binding.titleBar)
        binding
            .titleBar
            .setRightTitle(R.string.close)
            .setRightColor(R.color.app_main_text_color_90.toColorInt())
            .setOnRightListener { finish() }

        initView()
        initWebView()
    }

    private fun initView() {
        binding.progressBar.color =
            ContextCompat.getColor(this, R.color.app_def_second_color)
        binding.progressBar.visibility = View.GONE
    }

    private fun initWebView() {
        // These named interfaces are removed before any page loads and before the bridge APIs
        // below are added.
        binding.webView.removeJavascriptInterface("searchBoxJavaBridge_")
        binding.webView.removeJavascriptInterface("accessibility")
        binding.webView.removeJavascriptInterface("accessibilityTraversal")
        binding.webView.setLifecycleOwner(this)
        // applySettings can return null, and then the 90 percent text zoom is skipped.
        TbsManager.applySettings(binding.webView)?.textZoom = 90

        mErrorViewHelper = ErrorViewHelper(binding.webView)

        mDefaultWebViewClient.webProgress = binding.progressBar
        // A load error reported by the view client shows the error view; loadUrl and isBack hide
        // it again.
        mDefaultWebViewClient.setShowErrorCallback {
            mErrorViewHelper?.showErrorView()
        }
        binding.webView.setBaseWebViewClient(mDefaultWebViewClient)

        mDefaultWebChromeClient.setWebView(binding.webView)
        mDefaultWebChromeClient.errorView = mErrorViewHelper?.errorView

        // The chrome client passes file chooser requests to this launcher, and the result arrives
        // in mPickerLauncher's callback.
        mDefaultWebChromeClient.setAlbumActivityResultLauncher(mPickerLauncher)

        lifecycle.addObserver(mDefaultWebChromeClient)

        mDefaultWebChromeClient.setOnReceivedTitle {
            // Example: with mJumpTitle "News", the title stays "News" whatever the page reports;
            // with a null or empty mJumpTitle, the page's own title is shown.
            binding.titleBar.setTitleCompat(
                if (!mJumpTitle.isNullOrEmpty()) mJumpTitle!! else it
            )
        }

        // Example: at progress 100, with the WebView INVISIBLE and no error view visible, the
        // WebView becomes VISIBLE. At 99, or while the error view is showing, it stays hidden.
        mDefaultWebChromeClient.setProgressChanged {
            binding.progressBar.setWebProgress(it)
            // Reveal the page once fully loaded, unless the error view is showing
            if (binding.webView.visibility == View.INVISIBLE &&
                (mErrorViewHelper?.errorView == null || mErrorViewHelper?.errorView!!.visibility == View.GONE) &&
                it == 100
            ) {
                binding.webView.visibility = View.VISIBLE
            }
        }

        binding.webView.setBaseWebChromeClient(mDefaultWebChromeClient)

        JsApiCollection(this, binding.webView)

        // Each JS API is registered twice, as a lifecycle observer and as a bridge handler, so it
        // receives both activity lifecycle events and calls from the page.
        lifecycle.addObserver(mUploadImageJsApi)
        binding.webView.addJsApi(mUploadImageJsApi)

        lifecycle.addObserver(mQRCodeScanJsApi)
        binding.webView.addJsApi(mQRCodeScanJsApi)

        lifecycle.addObserver(mUploadVideoJsApi)
        binding.webView.addJsApi(mUploadVideoJsApi)

        lifecycle.addObserver(mUpLoadMultiImageJsApi)
        binding.webView.addJsApi(mUpLoadMultiImageJsApi)

        TbsManager.addUserAgentString(binding.webView, "sctv_district_2.0")

        // The load comes after the clients, JS APIs and user agent are set, so the first page
        // already sees them.
        mJumpUrl?.let { loadUrl(it) }

        binding.webView.needDownload()

        // The Boolean returned by isBack tells the handler whether this activity consumed the back
        // press.
        addOnBackPressed(this) { isBack() }

    }

    private fun loadUrl(url: String) {

        // Trailing whitespace is trimmed before UTF-8 decoding, so "a%2Fb+c  " loads "a/b c",
        // since the decoder also turns + into a space. Any earlier error view is hidden for the
        // new load.
        binding.webView.loadUrl(URLDecoder.decode(url.trimEnd(), "UTF-8"))
        binding.progressBar.show()
        mErrorViewHelper?.hideErrorView()
    }

    /**
     * 是否可以返回
     */
    private fun isBack(): Boolean {
        // Order matters here: a custom view shown by the chrome client is closed first, then web
        // history is walked back. Only when neither applies does this return false, which lets the
        // activity handle back normally.
        return if (mDefaultWebChromeClient.customView != null) {
            mDefaultWebChromeClient.onHideCustomView()
            true
        } else if (binding.webView.canGoBack()) {
            // Hides the error view so it does not cover the previous page.
            mErrorViewHelper?.hideErrorView()
            binding.webView.goBack()
            true
        } else
            false
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity reaches STARTED as the Activity Result API requires.
     */
    private val mPickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { result ->
            mDefaultWebChromeClient.uploadValueCallback?.onReceiveValue(result.toTypedArray())
            // The callback is cleared after it is delivered, so each request is answered at most
            // once. An empty selection delivers an empty array.
            mDefaultWebChromeClient.uploadValueCallback = null
        }

    override fun onResume() {
        super.onResume()
        // Restarts the WebView's timers every time the activity returns to the foreground.
        binding.webView.resumeTimers()
    }
}
