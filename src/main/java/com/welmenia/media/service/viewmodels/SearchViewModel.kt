/*
 * Backs a two-pane service browser. getServiceSearch fetches the groups and publishes them to
 * serviceListLiveData, or calls showError or showEmpty. The screen then assigns selectedItem, and
 * its setter pushes the chosen group's items to itemListLiveData for the right pane.
 */
package com.welmenia.media.service.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.service.api.Api
import com.welmenia.media.service.model.ServiceDataModel
import com.welmenia.media.service.model.ServiceItemModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 服务分类浏览：左侧为服务分组，右侧为选中一组（choose）的服务
 */
class SearchViewModel : BaseViewModel() {

    private val _serviceListLiveData = MutableLiveData<List<ServiceDataModel>>()
    val serviceListLiveData: LiveData<List<ServiceDataModel>> = _serviceListLiveData

    private val _itemListLiveData = MutableLiveData<List<ServiceItemModel>>()
    val itemListLiveData: LiveData<List<ServiceItemModel>> = _itemListLiveData

    /** 全部分组；设置后右侧换成其中选中一组的服务 */
    var selectedItem: List<ServiceDataModel>? = null
        set(value) {
            field = value
            // Takes the first group with choose set; with no chosen group, a null list or a group
            // without items, the right pane gets an empty list, not null. Setting value requires
            // the main thread.
            _itemListLiveData.value = value?.firstOrNull { it.choose }?.serviceEntityList.orEmpty()
        }

    fun getServiceSearch() {
        viewModelScope.launch {
            // An empty result is not published, so observers keep any earlier list while showEmpty
            // is called.
            Api.service.getServiceIndexPageData().generateDataFlow()
                .catch { showError() }
                .collect { if (it.isEmpty()) showEmpty() else _serviceListLiveData.value = it }
        }
    }
}
