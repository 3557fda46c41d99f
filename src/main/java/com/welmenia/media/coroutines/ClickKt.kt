/*
 * Adapts click and long-click listeners to suspend handlers: each event launches a fresh
 * GlobalScope coroutine on the given context, which the view does not cancel, so repeated taps can
 * run at once.
 */
package com.welmenia.media.coroutines

import android.view.View
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 点击时在协程中执行 handler（默认主线程），handler 可挂起
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun View.onClick(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(v: View?) -> Unit,
) {
    setOnClickListener { v ->
        GlobalScope.launch(context) { handler(v) }
    }
}

/**
 * 长按时在协程中执行 handler（默认主线程）；returnValue 为长按是否被消费
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun View.onLongClick(
    context: CoroutineContext = Dispatchers.Main,
    returnValue: Boolean = false,
    handler: suspend CoroutineScope.(v: View?) -> Unit,
) {
    setOnLongClickListener { v ->
        GlobalScope.launch(context) { handler(v) }
        // Returned at once, before the handler runs, so it alone decides whether the long press is
        // consumed.
        returnValue
    }
}
