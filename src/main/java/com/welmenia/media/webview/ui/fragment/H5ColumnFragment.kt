/*
 * Shows a web page in a lazily set-up fragment and lets the user share it. init creates the
 * image-upload and QR-scan JavaScript APIs, and init must run before lazyInit because initWebView
 * reads these lateinit fields. lazyInit may show a column ad, then wires the progress bar, error
 * view, web view client, chrome client and JavaScript APIs, loads mUrl, and sets up the share
 * button. Back presses go through isBack, and the file chooser's picked images come back through
 * mPickerLauncher to the chrome client.
 */
package com.welmenia.media.webview.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.drawToBitmap
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.AppUtils
import com.king.zxing.util.CodeUtils
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.extensions.imageTintListCompat
import com.welmenia.media.style.extensions.needDownload
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareLink
import com.welmenia.media.style.share.shareSnapshot
import com.welmenia.media.style.ui.dialog.ColumnAdDialog
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.ColumnWhitelist
import com.welmenia.media.style.webview.ErrorViewHelper
import com.welmenia.media.style.webview.TbsManager
import com.welmenia.media.style.webview.client.DefaultWebChromeClient
import com.welmenia.media.style.webview.client.DefaultWebViewClient
import com.welmenia.media.style.webview.jsbridge.JsApiCollection
import com.welmenia.media.style.webview.jsbridge.QRCodeScanJsApi
import com.welmenia.media.style.webview.jsbridge.UploadImageJsApi
import com.welmenia.media.webview.R
import com.welmenia.media.webview.viewmodels.H5ColumnViewModel
import com.welmenia.media.webview.databinding.WebviewFragmentColumnBinding
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@ColumnWhitelist()
@PageTypeWhitelist()
class H5ColumnFragment : BaseLazyFragment(R.layout.webview_fragment_column) {

    private val binding: WebviewFragmentColumnBinding by viewBinding()

    private val viewModel: H5ColumnViewModel by viewModels()

    /**
     * Public field set from outside before lazyInit runs; it is the page that loads and also the
     * link that is shared.
     */
    @JvmField
    var mUrl: String? = null

    /**
     * A non-empty value opens ColumnAdDialog for this id in lazyInit.
     */
    @JvmField
    var mJumpId: String? = null

    /**
     * Used only as the title when sharing the link.
     */
    @JvmField
    var mJumpTitle: String? = null

    // 作为底部导航页时为根布局添加系统内边距
    @JvmField
    var isBottomNavigation: Boolean = false

    // 是否生成截图分享
    @JvmField
    var snapshotEnable = false

    /**
     * These three stay null until initWebView builds them, so code that may run earlier uses safe
     * calls.
     */
    private var mDefaultWebChromeClient: DefaultWebChromeClient? = null
    private var mDefaultWebViewClient: DefaultWebViewClient? = null
    private var mErrorViewHelper: ErrorViewHelper? = null
    /**
     * Set in init; reading either before init runs throws UninitializedPropertyAccessException.
     */
    private lateinit var mUploadImageJsApi: UploadImageJsApi
    private lateinit var mQRCodeScanJsApi: QRCodeScanJsApi


    /**
     * 选择图片的回调
     */
    private val mPickerLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.GetMultipleContents()
        ) { uriList: List<Uri> ->
            if (mDefaultWebChromeClient != null && mDefaultWebChromeClient?.uploadValueCallback != null) {
                // Hands the picked images to the page's pending file chooser callback; a cancelled
                // pick gives an empty list and so an empty array.
                mDefaultWebChromeClient?.uploadValueCallback?.onReceiveValue(
                    uriList.toTypedArray()
                )
            }
            // Cleared after every result so a callback already answered is not reused by the next
            // chooser request.
            mDefaultWebChromeClient?.uploadValueCallback = null
        }


    override fun init() {
        if (isBottomNavigation) {
            binding.root.setSystemPadding()
        }
        mUploadImageJsApi = UploadImageJsApi(requireActivity())
        // Registered as observers so both APIs receive this fragment's lifecycle events.
        lifecycle.addObserver(mUploadImageJsApi)

        mQRCodeScanJsApi = QRCodeScanJsApi(requireActivity())
        lifecycle.addObserver(mQRCodeScanJsApi)
    }

    override fun lazyInit() {
        // Both null and empty ids skip the ad.
        if (!mJumpId.isNullOrEmpty()) {
            // 栏目专属广告
            mJumpId?.let { ColumnAdDialog.show(this, it) }
        }
        initWebView()
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun initWebView() {
        binding.progressBar.setColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.app_def_second_color
            )
        )
        // Stays hidden until loadUrl calls show.
        binding.progressBar.isGone = true
        // These named JavaScript interfaces are removed before any page loads, so page scripts
        // cannot reach them by these names.
        binding.webView.removeJavascriptInterface("searchBoxJavaBridge_")
        binding.webView.removeJavascriptInterface("accessibility")
        binding.webView.removeJavascriptInterface("accessibilityTraversal")
        // Bound to the view lifecycle, not the fragment's, because the web view lives and dies
        // with the view.
        binding.webView.setLifecycleOwner(viewLifecycleOwner)
        TbsManager.applySettings(binding.webView)
        mErrorViewHelper = ErrorViewHelper(binding.webView)
        mDefaultWebViewClient = DefaultWebViewClient(requireActivity())
        mDefaultWebViewClient!!.setWebProgress(binding.progressBar)

        // A load error reported by the client shows the helper's error view over the page.
        mDefaultWebViewClient!!.setShowErrorCallback { mErrorViewHelper?.showErrorView() }
        binding.webView.setBaseWebViewClient(mDefaultWebViewClient)
        mDefaultWebChromeClient = DefaultWebChromeClient(requireActivity())
        mDefaultWebChromeClient!!.setWebView(binding.webView)
        mDefaultWebChromeClient!!.setErrorView(mErrorViewHelper?.errorView)
        // The chrome client receives the launcher; picked images come back through the
        // mPickerLauncher callback above.
        mDefaultWebChromeClient!!.setAlbumActivityResultLauncher(mPickerLauncher)

        lifecycle.addObserver(mDefaultWebChromeClient!!)
        // The web view is shown again only when it is invisible, the error view is missing or
        // gone, and progress reaches 100; for example, progress 100 while the error view is
        // visible leaves the page hidden.
        mDefaultWebChromeClient!!.setProgressChanged { newProgress ->
            binding.progressBar.setWebProgress(newProgress)
            val errorView = mErrorViewHelper?.errorView
            if (binding.webView.isInvisible && (errorView == null || errorView.isGone) && newProgress == 100) {
                binding.webView.isVisible = true
            }
        }
        binding.webView.setBaseWebChromeClient(mDefaultWebChromeClient)
        JsApiCollection(requireActivity(), binding.webView)
        binding.webView.addJsApi(mUploadImageJsApi)
        binding.webView.addJsApi(mQRCodeScanJsApi)
        TbsManager.addUserAgentString(binding.webView, "sctv_district_2.0")
        binding.webView.needDownload()
        loadUrl(mUrl ?: "")
        share()
    }

    /**
     * Shows the progress bar and hides any error view left from an earlier failed load.
     */
    private fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
        binding.progressBar.show()
        mErrorViewHelper?.hideErrorView()
    }

    /**
     * Returns the negation of isBack, so true means the fragment did not take the back press.
     */
    override fun onBackClick(): Boolean {
        return !isBack()
    }

    /**
     * 是否返回
     *
     * @return true 处理返回事件，否则不处理返回事件
     */
    private fun isBack(): Boolean {
        // A full-screen custom view, such as video, closes before any history navigation.
        if (mDefaultWebChromeClient?.customView != null) {
            mDefaultWebChromeClient?.onHideCustomView()
            return true
        }
        if (binding.webView.canGoBack()) {
            // The error view is hidden first so it does not cover the previous page.
            mErrorViewHelper?.hideErrorView()
            binding.webView.goBack()
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // WebView timers are global to the process; this only resumes them and nothing here pauses
        // them.
        binding.webView.resumeTimers()
    }

    private fun share() {
        binding.ivShareBg.imageTintListCompat()
        binding.btnShare.isGone = !snapshotEnable
        binding.btnShare.throttleClick {
            DialogManager.showBottomDialog(
                requireActivity(),
                arrayOf(toText(R.string.str_share_poster), toText(R.string.str_share_link))
            ) { _: String, position: Int ->
                when (position) {
                    // Poster: waits for the download URL from the view model, with the wait dialog
                    // shown on start and dismissed on completion, even after an error. An error or
                    // a null URL shows the failure toast.
                    0 -> {
                        lifecycleScope.launch {
                            viewModel.appDownloadUrl.catch {
                                toast(toText(R.string.txt_failed_share))
                            }.onStart {
                                DialogManager.wait(requireContext())
                            }.onCompletion {
                                DialogManager.waitDismiss()
                            }.collectLatest { value ->
                                val shareUrl = value?.downloadUrl
                                if (shareUrl != null) {
                                    snapshot(shareUrl)
                                } else {
                                    toast(toText(R.string.txt_failed_share))
                                }
                            }
                        }
                    }

                    // Link: shares mUrl with mJumpTitle and shows a success toast in the callback.
                    1 -> {
                        shareLink(
                            requireContext(),
                            ShareModel(mUrl, mJumpTitle, null, null)
                        ) { _, _ ->
                            toast(toText(R.string.txt_success_share))
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("NewApi")
    private fun snapshot(url: String) {
        // Captures only the currently drawn area of the web view; drawToBitmap throws if the view
        // has not been laid out.
        val bitmap = binding.webView.drawToBitmap(Bitmap.Config.RGB_565)
        // Falls back to the app icon when the launcher drawable cannot be loaded.
        var logoIcon = toDrawable(R.drawable.ic_logo_launcher)
        if (logoIcon == null) {
            logoIcon = AppUtils.getAppIcon()
        }
        val logoBmp = logoIcon?.toBitmap()
        // The QR code is 80dp square, and the logo takes the given 0.25 ratio of it; if creation
        // returns null, nothing is shared and no message is shown.
        val bitmapQRCode = CodeUtils.createQRCode(url, 80f.dp2px().toInt(), logoBmp, 0.25f)
        if (bitmapQRCode != null) {
            requireActivity().shareSnapshot(bitmap, bitmapQRCode)
        }
    }

}
