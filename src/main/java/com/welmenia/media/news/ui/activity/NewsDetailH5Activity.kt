/*
 * Shows a news item as an H5 page in an embedded web view, with a title bar, progress bar,
 * retry-capable state layout and share button. onCreate hands mContentId to the view model and
 * puts the state layout into loading. The view model's error, empty and detail live data then
 * switch that layout. A detail result loads its staticUrl and binds the share action. The chrome
 * client, photo picker launcher, error helper and back-press handler share the web view's state:
 * pending file-chooser callbacks, the fullscreen custom view and the error view.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.welmenia.media.extensions.addOnBackPressed
import com.welmenia.media.extensions.fixAndroidBug5497
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityDetailH5Binding
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.news.viewmodels.NewsDetailViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.needDownload
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.utils.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.style.webview.ErrorViewHelper
import com.welmenia.media.style.webview.TbsManager
import com.welmenia.media.style.webview.client.DefaultWebChromeClient
import com.welmenia.media.style.webview.client.DefaultWebViewClient
import com.welmenia.media.style.webview.jsbridge.JsApiCollection
import com.welmenia.media.style.webview.jsbridge.QRCodeScanJsApi
import com.welmenia.media.style.webview.jsbridge.UploadImageJsApi
import com.welmenia.media.utils.PathUtils
import java.net.URLDecoder

@DetailsWhitelist
@PageWhitelist
class NewsDetailH5Activity : BaseActivity(R.layout.news_activity_detail_h5) {

    private val binding by viewBinding<NewsActivityDetailH5Binding>()

    private val viewModel: NewsDetailViewModel by viewModels()

    /**
     * 新闻id
     */
    @JvmField
    var mContentId: String? = null

    @JvmField
    var mContentType: Int = 1

    @JvmField
    var batchCode:String? = null

    /**
     * Stays null until initWebView wraps the web view, which is why every use goes through a safe
     * call.
     */
    private var mErrorViewHelper: ErrorViewHelper? = null
    /**
     * Both JS APIs are built with the activity at construction, but they are only bound to the
     * lifecycle and the web view in initWebView.
     */
    private val mUploadImageJsApi = UploadImageJsApi(this)
    private val mQRCodeScanJsApi = QRCodeScanJsApi(this)

    private var mDefaultWebChromeClient = DefaultWebChromeClient(this)
    private var mDefaultWebViewClient = DefaultWebViewClient(this)

    /**
     * Registered as a field initializer because activity result launchers must be created before
     * the activity starts. The picked URIs go to the chrome client's pending file-chooser
     * callback. A cancelled pick yields an empty array. The callback is then cleared so it is
     * never answered twice.
     */
    private val mPickerLauncher = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { list ->
        mDefaultWebChromeClient.uploadValueCallback?.onReceiveValue(list.toTypedArray())
        mDefaultWebChromeClient.uploadValueCallback = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fixAndroidBug5497()
        showTitleBarLightCompat(binding.titleBar)
        // The id must be set before anything asks for the detail, including the retry handler
        // registered below.
        viewModel.setJumpId(mContentId)
        IntegralManager.addIntegralReadNews(this, mContentId)
        binding.stateLayout.onRefresh {
            viewModel.getNewsDetail()
        }.showLoading()
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        // Runs before the detail observer is attached, so loadUrl finds the progress bar wired and
        // the error helper created.
        initWebView()
        viewModel.detailLiveData.observe(this) {
            binding.stateLayout.showContent()
            initData(it)
        }
    }

    private fun initWebView() {
        binding.progressBar.setColor(ContextCompat.getColor(this,R.color.app_def_second_color))
        binding.progressBar.visibility = View.GONE

        binding.webView.setLifecycleOwner(this)
        // applySettings may return null, in which case no text zoom is set. Otherwise, text is
        // drawn at 90 percent.
        TbsManager.applySettings(binding.webView)?.textZoom = 90
        mErrorViewHelper = ErrorViewHelper(binding.webView)
        mDefaultWebViewClient.webProgress = binding.progressBar
        // Load errors reported by the client swap in the error view rather than the failed page.
        mDefaultWebViewClient.setShowErrorCallback { mErrorViewHelper?.showErrorView() }
        binding.webView.setBaseWebViewClient(mDefaultWebViewClient)
        mDefaultWebChromeClient.setWebView(binding.webView)
        mDefaultWebChromeClient.errorView = mErrorViewHelper?.errorView
        mDefaultWebChromeClient.setAlbumActivityResultLauncher(mPickerLauncher)
        lifecycle.addObserver(mDefaultWebChromeClient)
        mDefaultWebChromeClient.setOnReceivedTitle { binding.titleBar.setTitleCompat(it) }
        mDefaultWebChromeClient.setProgressChanged {
            binding.progressBar.setWebProgress(it)
            // Reveal the hidden web view once fully loaded, unless the error view is showing
            if (binding.webView.visibility == View.INVISIBLE) {
                if (mErrorViewHelper?.errorView == null || mErrorViewHelper?.errorView?.visibility == View.GONE) {
                    // For example, a progress of 60 only advances the bar, and the hidden view
                    // appears only when the progress reaches 100 with no visible error view.
                    if (it == 100) {
                        binding.webView.visibility = View.VISIBLE
                    }
                }
            }
        }
        binding.webView.setBaseWebChromeClient(mDefaultWebChromeClient)
        JsApiCollection(this, binding.webView)
        /**
         * 上传图片
         */
        lifecycle.addObserver(mUploadImageJsApi)
        binding.webView.addJsApi(mUploadImageJsApi)
        /**
         * 二维码扫描并识别
         */
        lifecycle.addObserver(mQRCodeScanJsApi)
        binding.webView.addJsApi(mQRCodeScanJsApi)

        /**
         * 描述:设置userAgent
         */
        TbsManager.addUserAgentString(binding.webView, "sctv_district_2.0")

        binding.webView.needDownload()

        addOnBackPressed(this) {
            return@addOnBackPressed isBack()
        }
    }

    private fun loadUrl(url: String) {
        // Trailing whitespace is trimmed and the path is made absolute before the whole URL is
        // percent-decoded as UTF-8.
        binding.webView.loadUrl(URLDecoder.decode(PathUtils.absolutePath(url.trimEnd()), "UTF-8"))
        // Each new load shows the progress bar and clears any error view left from an earlier
        // failure.
        binding.progressBar.show()
        mErrorViewHelper?.hideErrorView()
    }

    private fun initData(data: NewsDetailModel) {
        loadUrl(data.staticUrl.orEmpty())
        with(binding) {
            // The listener is replaced on every detail update, so sharing always uses the latest
            // data.
            titleBar.setOnRightListener {
                shareContent(
                    this@NewsDetailH5Activity,
                    data.id,
                    1,
                    ShareModel(
                        data.shareUrl?.trimIndent(),
                        data.shareTitle,
                        data.shareImageUrl?.trimIndent(),
                        data.shareDescription
                    )
                )
            }

        }
    }

    /**
     * Returns true when it consumed the press: first by leaving fullscreen video, otherwise by
     * stepping back in web history. Returns false when neither applies.
     */
    private fun isBack(): Boolean {
        if (null != mDefaultWebChromeClient.customView) {
            mDefaultWebChromeClient.onHideCustomView()
            return true
        } else if (binding.webView.canGoBack()) {
            // The error view is hidden before going back so that it does not cover the earlier
            // page.
            mErrorViewHelper?.hideErrorView()
            binding.webView.goBack()
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Restarts the web view's JavaScript timers every time the activity returns to the
        // foreground.
        binding.webView.resumeTimers()
    }


}
