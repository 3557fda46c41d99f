/*
 * Loads the shipping address list 10 rows per page. Each page goes to addressLiveData, and whether
 * more pages remain goes to pageLiveData. refresh starts from page 1, and loadMore asks for the
 * page after the last one received.
 */
package com.welmenia.media.mall.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.mall.api.Api
import com.welmenia.media.mall.model.AddressBean
import com.welmenia.media.mall.model.MallPageModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 收货地址：分页的地址列表，每页 10 条；pageLiveData 为是否还有下一页
 */
class MallAddressManageViewModel : BaseViewModel() {

    private val _addressLiveData = MutableLiveData<MallPageModel<AddressBean>>()
    val addressLiveData: LiveData<MallPageModel<AddressBean>> = _addressLiveData

    private val _pageLiveData = MutableLiveData<Boolean>()
    val pageLiveData: LiveData<Boolean> = _pageLiveData

    /**
     * The number of the last page received, as reported in the server reply rather than the page
     * requested.
     */
    private var current = 1

    override fun refresh() = load(1)

    override fun loadMore() = load(current + 1)

    private fun load(page: Int) {
        viewModelScope.launch {
            Api.service.getAddressList(page, PAGE_SIZE).generateDataFlow()
                .catch { showError() }
                .collect {
                    current = it.current
                    // Only an empty first page shows the empty state. An empty later page is still
                    // posted.
                    if (page == 1 && it.records.isEmpty()) showEmpty() else _addressLiveData.value = it
                    // More pages remain while current < pages: page 2 of 3 gives true, and page 3
                    // of 3 gives false.
                    _pageLiveData.value = it.current < it.pages
                }
            // Runs once the flow ends, after a success or after the catch, so the refresh
            // indicator stops in both cases.
            showRefreshComplete()
        }
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
