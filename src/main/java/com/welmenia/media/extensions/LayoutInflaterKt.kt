package com.welmenia.media.extensions

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes

/**
 * 用应用的上下文加载布局，不加入父布局
 */
fun layoutInflater(@LayoutRes layoutId: Int): View =
    LayoutInflater.from(applicationContext()).inflate(layoutId, null, false)
