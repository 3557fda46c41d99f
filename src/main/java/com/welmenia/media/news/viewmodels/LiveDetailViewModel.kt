/*
 * Loads a live stream's detail into liveDetailLiveData, passes favourite toggling on to a
 * DefaultViewModel, and posts chat-room messages. A posted message's returned id goes to
 * commentLiveData before the caller's callback runs. Detail failures show the error state, while
 * send failures are swallowed, so neither the LiveData nor the callback fires.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.style.api.DefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 直播详情、收藏与聊天室发言
 */
class LiveDetailViewModel : BaseViewModel() {

    private val _liveDetailLiveData = MutableLiveData<LiveDetailModel>()
    val liveDetailLiveData: LiveData<LiveDetailModel> = _liveDetailLiveData

    /** 发言成功后的消息 id */
    private val _commentLiveData = MutableLiveData<String>()
    val commentLiveData: LiveData<String> = _commentLiveData

    /** 没有直播 id 时为空 */
    fun liveDetailInfo(id: String?) {
        // Returns before launching, so a null id never reaches the server.
        id ?: return showEmpty()
        viewModelScope.launch {
            // The id goes as a JSON body, and each result replaces the published detail.
            Api.service.liveDetailInfo(mapOf("id" to id).toJsonBody())
                .generateDataFlow()
                .catch { showError() }
                .collect { _liveDetailLiveData.value = it }
        }
    }

    /** 收藏或取消收藏（isCollect 为当前状态），成功后回调新状态 */
    suspend fun updateCollectStatus(id: String, type: Int, title: String, isCollect: Boolean, action: (Boolean) -> Unit) =
        DefaultViewModel().updateCollectStatus(id, type, title, isCollect, action)

    /** 在聊天室发言，成功后回调；消息经 WebSocket 回到聊天室 */
    fun sendComment(liveId: String, content: String, action: () -> Unit) {
        viewModelScope.launch {
            // Sends liveId and content together as one JSON body. The catch handler is empty, so a
            // failed send changes no state.
            Api.service.liveSendComment(mapOf("liveId" to liveId, "content" to content).toJsonBody())
                .generateDataFlow()
                .catch { }
                .collect {
                    // The value is set before action() runs.
                    _commentLiveData.value = it
                    action()
                }
        }
    }
}
