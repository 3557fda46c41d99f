package com.welmenia.media.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity

/** 返回上一页（同系统返回键）；可写作 activity.onBack() 或 onBack(activity) */
val onBack: ComponentActivity.() -> Unit = { onBackPressedDispatcher.onBackPressed() }

/** 上下文所在的 Activity（沿 ContextWrapper 向上找），没有时为 null；可写作 context.getActivity() 或 getActivity(context) */
val getActivity: Context.() -> Activity? = {
    var context: Context? = this
    while (context is ContextWrapper && context !is Activity) context = context.baseContext
    context as? Activity
}

val Context.activity: Activity?
    get() = getActivity()
