/*
 * ThreadUtils posts block to the main thread after the delay, 0 meaning the next turn.
 */
package com.welmenia.media.extensions

import com.blankj.utilcode.util.ThreadUtils

/**
 * 延迟 delayMillis 毫秒后在主线程执行
 */
fun runOnUIThread(delayMillis: Long = 0, block: () -> Unit) {
    ThreadUtils.runOnUiThreadDelayed(block, delayMillis)
}
