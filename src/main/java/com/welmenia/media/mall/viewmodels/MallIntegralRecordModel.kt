/*
 * Loads the user's current point total and the points history, 10 records per page. refresh starts
 * the total request and the first history page as two separate coroutines, so either may finish
 * first. loadMore requests the page after the last one received. An empty first page shows the
 * empty state, and any other page goes to integralRecordLiveData.
 */
package com.welmenia.media.mall.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.mall.api.Api
import com.welmenia.media.mall.model.IntegralRecordModel
import com.welmenia.media.mall.model.MallPageModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 积分明细：当前积分与分页的明细，每页 10 条
 */
class MallIntegralRecordModel : BaseViewModel() {

    private val _myIntegralLiveData = MutableLiveData<Int>()
    val myIntegralLiveData: LiveData<Int> = _myIntegralLiveData

    private val _integralRecordLiveData = MutableLiveData<MallPageModel<IntegralRecordModel>>()
    val integralRecordLiveData: LiveData<MallPageModel<IntegralRecordModel>> = _integralRecordLiveData

    private var current = 1

    override fun refresh() {
        viewModelScope.launch {
            // A failed total request is swallowed. The last total stays shown, and the page does
            // not switch to the error state.
            Api.service.getMyIntegral().generateDataFlow()
                .catch { }
                .collect { _myIntegralLiveData.value = it }
        }
        load(1)
    }

    override fun loadMore() = load(current + 1)

    private fun load(page: Int) {
        viewModelScope.launch {
            Api.service.getIntegralRecords(page, PAGE_SIZE).generateDataFlow()
                .catch { showError() }
                .collect {
                    // Taken from the reply, so the next loadMore asks for the page after the one
                    // actually returned.
                    current = it.current
                    if (page == 1 && it.records.isEmpty()) showEmpty() else _integralRecordLiveData.value = it
                    // Load-more stays enabled while current < pages; page 1 of 4 leaves it on, and
                    // page 4 of 4 turns it off.
                    loadMoreEnable { it.current < it.pages }
                }
            showRefreshComplete()
        }
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
