/*
 * Connects the uploadMultipleImage script call to the multi-image picker; the page is answered
 * with a URL array in the order picked.
 */
package com.welmenia.media.style.webview.jsbridge

import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.jsbridge.webkit.CompletionHandler

/**
 * 页面选多张图片上传，应答地址数组
 */
class UploadMultipleImageJsApi(activity: FragmentActivity) : BaseUploadJsApi(activity, "image/*", true) {

    @JavascriptInterface
    fun uploadMultipleImage(args: String?, handler: CompletionHandler) = pick(handler)
}
