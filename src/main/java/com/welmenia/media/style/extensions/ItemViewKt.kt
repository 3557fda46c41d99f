/*
 * Stores 9/16 of the screen width in pixels as MMKVHelper's itemHeight. A 1080-pixel width gives
 * 607 after integer division.
 */
package com.welmenia.media.style.extensions

import android.app.Activity
import com.welmenia.media.utils.MMKVHelper

/**
 * 记下官方条目的高度（屏宽的 16:9），供列表条目直接取用，不必各自测量
 */
fun injectItemViewHeight(activity: Activity) {
    MMKVHelper.getInstance().itemHeight = activity.resources.displayMetrics.widthPixels * 9 / 16
}
