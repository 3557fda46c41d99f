/*
 * Loads the anchor's messages for the room named by liveId and publishes the whole list on each
 * refresh.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.InLiveDataModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 直播间的图文消息（主持人发布的文字、图片与视频）
 */
class LiveRoomViewModel : BaseViewModel() {

    /**
     * Must be set before refresh(). While it is null, refresh does nothing and does not end the
     * refresh indicator.
     */
    var liveId: String? = null

    private val _graphicsLiveData = MutableLiveData<List<InLiveDataModel>>()
    val graphicsLiveData: LiveData<List<InLiveDataModel>> = _graphicsLiveData

    override fun refresh() {
        val id = liveId ?: return
        viewModelScope.launch {
            Api.service.getAnchorMessage(mapOf("liveId" to id).toJsonBody())
                .generateDataFlow()
                .catch { showError() }
                .collect { _graphicsLiveData.value = it }
            // Runs after the flow completes, both on success and after a caught failure, because
            // catch ends the flow normally.
            showRefreshComplete()
        }
    }
}
