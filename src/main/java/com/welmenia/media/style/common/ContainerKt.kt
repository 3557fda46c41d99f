/*
 * Opens web content through TheRouter using class-name routes. Ordinary pages open in the
 * container page, PDF links in the document preview page, and simple pages such as agreements in a
 * separate WebView page.
 */
package com.welmenia.media.style.common

import com.therouter.TheRouter
import com.welmenia.media.style.extensions.isPdfIgnoreCase

// 网页模块的页面按类名登记在其路由表中
private const val CONTAINER_ACTIVITY = "com.welmenia.media.webview.ui.activity.ContainerActivity"
/**
 * Each route string must equal the target activity's full class name, so renaming one of those
 * classes requires changing these constants.
 */
private const val NATIVE_CONTAINER_ACTIVITY = "com.welmenia.media.webview.ui.activity.PrivacyActivity"
private const val DOC_PREVIEW_ACTIVITY = "com.welmenia.media.webview.ui.activity.DocPreviewActivity"

/**
 * 在应用内的网页容器中打开 path，title 为标题栏文字（为空时取网页标题）
 */
fun startContainerActivity(path: String, title: String? = null) {
    TheRouter.build(CONTAINER_ACTIVITY)
        .withString("jumpUrl", path)
        .withString("jumpTitle", title)
        .navigation()
}

/**
 * 打开网页；PDF 在文档预览页中下载后显示
 */
fun String.startCommonWebActivity() {
    // A PDF link is passed only as jumpUrl, with no title.
    if (isPdfIgnoreCase()) {
        TheRouter.build(DOC_PREVIEW_ACTIVITY).withString("jumpUrl", this).navigation()
    } else {
        startContainerActivity(this)
    }
}

/**
 * 在系统 WebView 的简单页面中打开协议等页面
 */
fun startNativeContainer(url: String?, title: String?) {
    TheRouter.build(NATIVE_CONTAINER_ACTIVITY)
        .withString("jumpUrl", url)
        .withString("jumpTitle", title)
        .navigation()
}
