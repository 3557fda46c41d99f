/*
 * Feeds the help center list to the UI through Paging: the pager creates a HelpPagingSource, which
 * asks the server for one 10-item page at a time, keyed by page number and stopping at the
 * server's page count.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.HelpCenterModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.first

/**
 * 帮助中心：服务端的分页列表，每页 10 条
 */
class HelpViewModel : ViewModel() {

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a new collector, such as a recreated
     * screen, gets them without reloading.
     */
    val helpListPaging = Pager(PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE)) { HelpPagingSource() }
        .flow
        .cachedIn(viewModelScope)

    private class HelpPagingSource : PagingSource<Int, HelpCenterModel.Record>() {

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HelpCenterModel.Record> {
            val current = params.key ?: 1
            return try {
                // Keys follow the server's page count: with pages = 3, page 1 gives (null, 2) and
                // page 3 gives (2, null); any exception becomes LoadResult.Error.
                val page = Api.service.getHelpList(current, PAGE_SIZE).generateDataFlow().first()
                LoadResult.Page(
                    page.records.orEmpty(),
                    if (current > 1) current - 1 else null,
                    if (current < page.pages) current + 1 else null
                )
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }

        // A null refresh key makes every refresh start again from page 1.
        override fun getRefreshKey(state: PagingState<Int, HelpCenterModel.Record>): Int? = null
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
