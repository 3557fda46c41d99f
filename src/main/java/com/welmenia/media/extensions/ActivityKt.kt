package com.welmenia.media.extensions

import androidx.activity.ComponentActivity

/** 返回上一页（同系统返回键）；可写作 activity.onBack() 或 onBack(activity) */
val onBack: ComponentActivity.() -> Unit = { onBackPressedDispatcher.onBackPressed() }
