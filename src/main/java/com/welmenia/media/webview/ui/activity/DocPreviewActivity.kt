/*
 * Downloads the document at mJumpUrl into the private documents directory and renders it in a PDF
 * view, with a progress indicator shown while the download runs. The download runs in
 * lifecycleScope, so it is tied to this activity's lifecycle. Both success and failure hide the
 * progress indicator, and a failure or an empty URL shows a load-failed toast.
 */
package com.welmenia.media.webview.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.utils.download.download
import com.welmenia.media.utils.download.dir.PrivateDocumentsFileDir
import com.welmenia.media.webview.R
import com.welmenia.media.webview.databinding.WebviewActivityDocBinding

/**
 *
 * Description:与 Pdf 有关的
 *
 */

class DocPreviewActivity : BaseActivity(R.layout.webview_activity_doc) {

    @JvmField
    var mJumpUrl: String? = null
    @JvmField
    var mTitle: String? = null
    private val binding by viewBinding<WebviewActivityDocBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.titleBar.setTitleCompat(mTitle)
        if (!mJumpUrl.isNullOrEmpty()) {
            binding.progress.visibility = View.VISIBLE
            // mJumpUrl is already known to be non-empty here, so the fallback only satisfies the
            // nullable type.
            lifecycleScope.download(mJumpUrl ?: "", PrivateDocumentsFileDir) {
                onComplete { file ->
                    binding.progress.visibility = View.GONE
                    binding.pdfView.fromFile(file).load()
                }
                onError {
                    binding.progress.visibility = View.GONE
                    toast(R.string.txt_load_file_failed)
                }
            }
        } else {
            toast(R.string.txt_load_file_failed)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the PDF view's resources when the activity is destroyed.
        binding.pdfView.recycle()
    }
}
