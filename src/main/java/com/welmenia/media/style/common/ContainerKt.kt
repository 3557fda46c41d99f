package com.welmenia.media.style.common

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.welmenia.media.extensions.applicationContext

private const val CONTAINER_ACTIVITY = "com.welmenia.media.webview.ui.activity.ContainerActivity"

/**
 * 在应用内的网页容器中打开 path，title 为标题栏文字
 */
fun startContainerActivity(path: String, title: String? = null) {
    val intent = Intent()
        .setClassName(applicationContext(), CONTAINER_ACTIVITY)
        .putExtra("jumpUrl", path)
        .putExtra("jumpTitle", title)
    ActivityUtils.startActivity(intent)
}
