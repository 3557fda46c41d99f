/*
 * Pages through one component's dynamic layout with Api.getDynamicLayoutPaged: refresh asks for
 * page 1 and loadMore for the page after the last one received. The first page goes to
 * initializeList and later pages to loadMoreList, while loadStateLiveData carries the load-more
 * footer state. setPagedModel must be called first, since without a component no request is made.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter4.loadState.LoadState
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.ui.transformStyle
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 一个分页组件的“更多”列表：第一页刷新，之后逐页加载
 */
class MoreListViewModel : BaseViewModel() {

    private var pagedModel: ComponentStyleModel? = null
    /**
     * Last page number the server reported, 0 until the first result. Because loadMore asks for
     * page + 1, a loadMore before any result fetches page 1 and is handled as a refresh.
     */
    private var page = 0

    private val _initializeList = MutableLiveData<List<ComponentStyleModel>>()
    val initializeList: LiveData<List<ComponentStyleModel>> = _initializeList

    private val _loadMoreList = MutableLiveData<List<ComponentStyleModel>>()
    val loadMoreList: LiveData<List<ComponentStyleModel>> = _loadMoreList

    private val _loadStateLiveData = MutableLiveData<LoadState>()
    val loadStateLiveData: LiveData<LoadState> = _loadStateLiveData

    fun setPagedModel(model: ComponentStyleModel) {
        pagedModel = model
    }

    override fun refresh() = load(1)

    override fun loadMore() = load(page + 1)

    private fun load(target: Int) {
        val component = pagedModel ?: return
        // Only later pages show the Loading state; page 1 relies on the refresh indicator instead.
        if (target > 1) _loadStateLiveData.value = LoadState.Loading
        viewModelScope.launch {
            Api.getDynamicLayoutPaged(component, target)
                .generateDataFlow()
                .catch {
                    // A failed first page ends the refresh and shows the error state. A failed
                    // later page only marks the footer as errored, keeping the rows already shown.
                    if (target == 1) {
                        showRefreshComplete()
                        showError()
                    } else {
                        _loadStateLiveData.value = LoadState.Error(it)
                    }
                }
                .collect { result ->
                    page = result.current
                    // records may be null and is then treated as an empty list before
                    // transformStyle turns it into rows for this component.
                    val rows = result.records.orEmpty().transformStyle(component)
                    if (target == 1) {
                        showRefreshComplete()
                        // An empty first page shows the empty state and leaves initializeList as
                        // it was.
                        if (rows.isEmpty()) showEmpty() else _initializeList.value = rows
                    } else {
                        _loadMoreList.value = rows
                    }
                    // Pagination ends once current reaches pages: current 3 of 3 gives
                    // NotLoading(true), while current 2 of 3 gives NotLoading(false).
                    _loadStateLiveData.value = LoadState.NotLoading(result.current >= result.pages)
                }
        }
    }
}
