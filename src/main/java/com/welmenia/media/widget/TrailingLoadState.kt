package com.welmenia.media.widget

import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter

/**
 * Load-more footer of a list: [onLoad] runs when the end of the list is reached, [onFailRetry]
 * when the footer is tapped after a failed load; [enable] says whether loading is allowed.
 */
fun QuickAdapterHelper.Builder.setCustomTrailingLoadStateAdapter(
        onLoad: () -> Unit,
        onFailRetry: () -> Unit,
        enable: Boolean = true
): QuickAdapterHelper.Builder = setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
    override fun onLoad() = onLoad()

    override fun onFailRetry() = onFailRetry()

    // enable is fixed when the builder is set up. Changing whether loading is allowed means
    // building the adapter again.
    override fun isAllowLoading(): Boolean = enable
})
