/*
 * Activity helpers: find the Activity behind a Context, send or intercept back through the
 * OnBackPressedDispatcher, and resize the content view when the soft keyboard takes space.
 */
package com.welmenia.media.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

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

/**
 * 返回键先交给 block：返回 true 表示已处理；false 时按默认处理（关闭页面）
 */
fun addOnBackPressed(activity: ComponentActivity, block: () -> Boolean) {
    activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // On false the callback is disabled for one dispatch so onBackPressed reaches later
            // callbacks or the default finish instead of this one, then re-enabled for the next
            // press.
            if (block()) return
            isEnabled = false
            activity.onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    })
}

/**
 * 沉浸式页面弹出软键盘时内容区不会缩小：按窗口的可见区域调整内容区的高度
 */
fun Activity.fixAndroidBug5497() {
    val child = findViewById<FrameLayout>(android.R.id.content).getChildAt(0) ?: return
    var previousHeight = 0
    child.viewTreeObserver.addOnGlobalLayoutListener {
        val visibleHeight = Rect().also { child.getWindowVisibleDisplayFrame(it) }.bottom
        // requestLayout below triggers another global layout; skipping an unchanged height stops
        // repeated resizing.
        if (visibleHeight == previousHeight) return@addOnGlobalLayoutListener
        val fullHeight = child.rootView.height
        // 可见区域比整个窗口少四分之一以上时视为软键盘弹出
        child.layoutParams.height = if (fullHeight - visibleHeight > fullHeight / 4) visibleHeight else ViewGroup.LayoutParams.MATCH_PARENT
        child.requestLayout()
        previousHeight = visibleHeight
    }
}
