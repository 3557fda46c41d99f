/*
 * Requests the detail of one micro-topic by id and publishes it to micTopicDetail. When the
 * request flow fails, the page shows the error state instead.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.HeadLineDetailModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 头条（微话题）详情
 */
class HeadLineDetailViewModel : BaseViewModel() {

    private val _micTopicDetail = MutableLiveData<HeadLineDetailModel>()
    val micTopicDetail: LiveData<HeadLineDetailModel> = _micTopicDetail

    /**
     * Each call launches a new request, so several can be in flight at once and the last to finish
     * sets the value.
     */
    fun findMictopDetail(id: String?) {
        viewModelScope.launch {
            // The id is sent as a JSON body. A null id is not checked here and is passed on in the
            // map.
            Api.service.findMictopDetail(mapOf("id" to id).toJsonBody())
                .generateDataFlow()
                .catch { showError() }
                .collect { _micTopicDetail.value = it }
        }
    }
}
