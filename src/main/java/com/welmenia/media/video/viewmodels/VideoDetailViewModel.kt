/*
 * Loads one video's detail together with the current user's interaction state and publishes the
 * merged model through result; otherwise it calls showEmpty or showError. Collect toggling and
 * interaction-only loads are passed on to shared helpers.
 */
package com.welmenia.media.video.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.api.DefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.common.StaticUrlRoot
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.video.api.Api
import com.welmenia.media.video.model.VideoDetailModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 视频详情（静态 JSON）与当前用户的互动，收藏
 */
class VideoDetailViewModel : BaseViewModel() {

    private val _result = MutableLiveData<VideoDetailModel>()
    val result: LiveData<VideoDetailModel> = _result

    /** 详情与互动一起请求；没有 id 或没有这条视频时为空 */
    fun getVideoDetail(id: String?) {
        // A null id ends the call with showEmpty and starts no request.
        id ?: return showEmpty()
        viewModelScope.launch {
            runCatching {
                // Both calls are made before either await, so neither call waits on the other's
                // result.
                val detail = Api.jsonService.getDetailVideoUrlAsync(StaticUrlRoot.getDetailVideoUrlAsync(id))
                val interactive = DefaultApi.getInteractionStatusAsync(id)
                // interactiveModel is filled only when the detail data is non-null; a failure in
                // either await goes to onFailure and shows an error, even if the detail alone
                // succeeded.
                detail.await().data?.apply { interactiveModel = interactive.await().data }
            }.onSuccess { if (it == null) showEmpty() else _result.value = it }
                .onFailure { showError() }
        }
    }

    /** 互动（数量与点赞、收藏状态）；失败时不发出 */
    fun getInteractive(id: String?): Flow<InteractiveModel> = DefaultApi.getInteractionStatus(id).catch { }

    /** 收藏或取消收藏（isCollect 为当前状态），成功后回调新状态 */
    suspend fun updateCollectStatus(id: String, contentType: Int, title: String, isCollect: Boolean, action: (Boolean) -> Unit) =
        DefaultViewModel().updateCollectStatus(id, contentType, title, isCollect, action)
}
