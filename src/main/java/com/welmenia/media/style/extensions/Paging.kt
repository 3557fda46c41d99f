/*
 * Connects a paging adapter's load states to the screen's refresh layout, state layout and scroll
 * position. Each helper registers its own listener or collector, so several can be attached to one
 * adapter, and each reacts on its own to load state changes. refreshState drives the loading,
 * content, empty and error views, and loadMoreState drives the load-more footer.
 */
package com.welmenia.media.style.extensions

import androidx.paging.LoadState
import com.welmenia.media.widget.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import me.garvomex.component.paging_adapter_library.BasePagingQuickAdapter

// Scrolls the list back to the top each time a refresh has finished loading.
fun CoroutineScope.endOfRefreshBackTop(adapter: BasePagingQuickAdapter<*, *>) {
    this.launch {
        // distinctUntilChangedBy on refresh means append or prepend updates that leave refresh
        // unchanged do not scroll again; only a change into NotLoading does.
        adapter.loadStateFlow
            .distinctUntilChangedBy { it.refresh }
            .filter { it.refresh is LoadState.NotLoading }
            .collectLatest {
                adapter.recyclerView.scrollToPosition(0)
            }
    }
}


// Reports the first load error found, checking append and prepend states before the source refresh.
fun BasePagingQuickAdapter<*, *>.error(action: (Throwable) -> Unit) {
    addLoadStateListener {
        // If both source append and source refresh are errors, action receives the append error.
        val e: LoadState.Error? =
            it.source.append as? LoadState.Error
                ?: it.source.prepend as? LoadState.Error
                ?: it.append as? LoadState.Error
                ?: it.prepend as? LoadState.Error
                ?: it.source.refresh as? LoadState.Error
        // The listener fires on every state change, so action may run again while an error state
        // persists.
        e?.run {
            action(error)
        }
    }
}


fun BasePagingQuickAdapter<*, *>.refreshState(
    refreshLayout: SmartRefreshLayout,
    stateLayout: StateLayout
) {
    addLoadStateListener {
        when (it.refresh) {
            is LoadState.Loading -> {
                stateLayout.showLoading()
            }
            is LoadState.NotLoading -> {
                stateLayout.showContent()
                refreshLayout.finishRefresh(true)
                // A refresh that has already reached the last page marks the footer as having no
                // more data.
                if (it.source.append.endOfPaginationReached) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
                // Runs after showContent, so an empty final result replaces the content with the
                // empty view.
                if (itemCount == 0 && it.source.append.endOfPaginationReached) {
                    stateLayout.showEmpty()
                }
            }
            is LoadState.Error -> {
                stateLayout.showError()
                refreshLayout.finishRefresh(false)
            }
        }
    }
}

fun BasePagingQuickAdapter<*, *>.loadMoreState(refreshLayout: SmartRefreshLayout) {
    addLoadStateListener {
        when (it.append) {
            is LoadState.Loading -> {
                // A new append clears an earlier no-more-data mark so the footer can load again.
                refreshLayout.resetNoMoreData()
            }
            is LoadState.NotLoading -> {
                if (it.source.append.endOfPaginationReached) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    refreshLayout.finishLoadMore(true)
                }
            }
            is LoadState.Error -> {
                refreshLayout.finishLoadMore(false)
            }
        }
    }
}
