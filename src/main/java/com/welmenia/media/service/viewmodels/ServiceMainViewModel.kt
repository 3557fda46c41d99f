/*
 * Loads the service index page for the current tenant and publishes it as a list, with a
 * recent-use group first when a local record exists. Each refresh launches a coroutine that reads
 * through a per-tenant cache using a remote-first strategy. Errors and completion go to the base
 * view model's state methods.
 */
package com.welmenia.media.service.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.service.R
import com.welmenia.media.service.ServiceHelper
import com.welmenia.media.service.api.Api
import com.welmenia.media.service.model.ServiceDataModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateBaseDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import org.jaaksi.rxcache.CacheType
import org.jaaksi.rxcache.rxCache
import org.jaaksi.rxcache.stategy.CacheStrategy

class ServiceMainViewModel : BaseViewModel() {

    private val _serviceListLiveData = MutableLiveData<List<ServiceDataModel>>()
    val serviceListLiveData: LiveData<List<ServiceDataModel>> = _serviceListLiveData

    override fun refresh() {
        getServiceIndexPageData()
    }

    private fun getServiceIndexPageData() {
        viewModelScope.launch {
            // The key includes the current tenant, so each tenant keeps its own cached entry.
            Api.service.getServiceIndexPageData().generateBaseDataFlow()
                .rxCache(
                    "getService_${GlobalConfig.curTenant}",
                    object : CacheType<BaseModel<List<ServiceDataModel>>>() {},
                    // Only successful responses whose data is not an empty list are cached
                    { it.isSuccess && it.data?.isEmpty() != true },
                    CacheStrategy.FIRST_REMOTE,
                )
                .catch {
                    showError()
                }
                .onCompletion {
                    // onCompletion runs after both normal and failed completion, so the refresh
                    // indicator stops in either case.
                    showRefreshComplete()
                }
                .collectLatest { result ->
                    val list = result.data?.data ?: emptyList()
                    val targetList = mutableListOf<ServiceDataModel>()

                    // The record is copied into a new list before it is wrapped, so the group does
                    // not hold the helper's own list.
                    val serviceRecord = ServiceHelper.serviceRecord?.toMutableList()
                    if (!serviceRecord.isNullOrEmpty()) {
                        // With 2 recent items and 3 remote entries, the published list has 4
                        // entries, and the recent-use group is first.
                        ServiceDataModel(toText(R.string.txt_recent_use), serviceRecord, isRecord = true).also(targetList::add)
                    }
                    targetList.addAll(list)

                    // This is empty only when there is no record and no remote data, and in that
                    // case the LiveData keeps its previous value.
                    if (targetList.isEmpty()) {
                        showEmpty()
                    } else {
                        _serviceListLiveData.value = targetList
                    }
                }
        }
    }
}
