/*
 * Posting defers block until after the current layout pass.
 */
package com.welmenia.media.extensions

import androidx.recyclerview.widget.RecyclerView

/**
 * 更新列表数据：列表正在布局时推迟到布局之后，避免在布局中通知变化
 */
fun RecyclerView.notifyChanged(block: () -> Unit) {
    if (isComputingLayout) post { block() } else block()
}
