/*
 * Connects the uploadImage script call to the single-image picker; the page is answered with one
 * URL string.
 */
package com.welmenia.media.style.webview.jsbridge

import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.jsbridge.webkit.CompletionHandler

/**
 * 页面选一张图片上传，应答其地址
 */
class UploadImageJsApi(activity: FragmentActivity) : BaseUploadJsApi(activity, "image/*", false) {

    @JavascriptInterface
    fun uploadImage(args: String?, handler: CompletionHandler) = pick(handler)
}
