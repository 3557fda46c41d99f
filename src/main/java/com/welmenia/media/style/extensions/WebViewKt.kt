/*
 * Helpers for WebView pages: a case-insensitive PDF check on a URL's last path segment,
 * javascript: URL strings that run scripts in the page, a download listener that ignores every
 * download, and a long-press handler that asks before saving a pressed image.
 */
package com.welmenia.media.style.extensions

import android.net.Uri
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ImageUtils
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.DownloadToPicturesUtils

const val INTERFACE_NAME_RESIZE = "App"

fun String.isPdfIgnoreCase() = try {
    val lastPath = Uri.parse(this).pathSegments.last()
    lastPath.substringBefore("?").endsWith(".pdf", true)
} catch (e: Throwable) {
    false
}

/**
 * 获取自适应内容高度
 */
fun getBodyHeight() = "javascript:$INTERFACE_NAME_RESIZE.resize(document.querySelector('html').getBoundingClientRect().height)"

/**
 * 设置空的下载监听，不做任何处理
 * @receiver DWebView
 */
fun DWebView.needDownload() {
    setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
    }
}

/**
 * 下载图片
 * @receiver WebView
 */
fun WebView.downloadImage(activity: FragmentActivity) {
    setOnLongClickListener {
        if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            // The link is read from hitTestResult when the user confirms, not when the press
            // happens.
            DialogManager.showMessageDialog(activity, "是否下载图片", onConfirm = {
                val link = hitTestResult.extra
                link?.let {
                    if (it.startsWith("http://", false) || it.startsWith("https://", false))
                        DownloadToPicturesUtils.download2Pictures(activity, it)
                    if (it.contains("base64", true)) {
                        // For "data:image/png;base64,AAAA" the split yields the header and "AAAA",
                        // and only index 1 is decoded; this check is separate from the http one
                        // above.
                        it.split(",").let { result ->
                            if (result.size >= 2) {
                                val base64 = result[1]
                                DownloadToPicturesUtils.saveBitmap2Album(activity, ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(base64)))
                            }
                        }
                    }
                }
            })
        }
        // Returning false leaves the long click unconsumed, whether or not a dialog was shown.
        return@setOnLongClickListener false
    }
}

fun removeAutoplayAttr() = "javascript: var video = document.getElementsByTagName" +
        "('video');" +
        "for(var i=0;i<video.length;i++){video[i].removeAttribute('autoplay');}"
