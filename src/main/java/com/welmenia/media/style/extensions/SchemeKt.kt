/*
 * Checks whether some activity can handle an ACTION_VIEW intent for the URL. resolveActivity
 * returns null when none can, and any exception yields false.
 */
package com.welmenia.media.style.extensions

import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.Utils

/**
 * 链接的 scheme 有应用能打开（如其他应用的跳转链接）
 */
fun schemeHasApp(url: String): Boolean = runCatching {
    Intent(Intent.ACTION_VIEW, Uri.parse(url)).resolveActivity(Utils.getApp().packageManager) != null
}.getOrDefault(false)
