/*
 * Connects the uploadVideo script call to the single-video picker; the page is answered with one
 * URL string.
 */
package com.welmenia.media.style.webview.jsbridge

import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.jsbridge.webkit.CompletionHandler

/**
 * 页面选一段视频上传，应答其地址
 */
class UploadVideoJsApi(activity: FragmentActivity) : BaseUploadJsApi(activity, "video/*", false) {

    @JavascriptInterface
    fun uploadVideo(args: String?, handler: CompletionHandler) = pick(handler)
}
