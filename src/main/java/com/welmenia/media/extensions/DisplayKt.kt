package com.welmenia.media.extensions

import android.content.Context

/** 屏幕宽度（px） */
fun Context.getDisplayWidth(): Int = resources.displayMetrics.widthPixels
