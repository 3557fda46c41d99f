/*
 * Builds a short-video list query and publishes each result as a page tagged with the request's
 * state. A first-page request also sets loadingLiveData to true, and the next result clears it.
 */
package com.welmenia.media.video.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.video.TikTokState
import com.welmenia.media.video.api.Api
import com.welmenia.media.video.model.TikTokPageModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 短视频列表：第一页从 id 这条视频起，加载更多取 id 之后的视频；
 * 加载失败时给出空的一页
 */
open class TikTokViewModel : BaseViewModel() {

    private val _pageLiveData = MutableLiveData<TikTokPageModel>()
    val pageLiveData: LiveData<TikTokPageModel> = _pageLiveData

    /** 第一页加载中 */
    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData

    fun getPageData(state: TikTokState, nodeComponentContentId: String?, id: String?) {
        val query = mutableMapOf("size" to PAGE_SIZE.toString())
        // A null nodeComponentContentId is left out of the query rather than sent empty.
        nodeComponentContentId?.let { query["nodeComponentContentId"] = it }
        // The anchor key depends on state: INIT with id "42" sends size=5 and startId=42, any
        // other state sends lastId=42, and a null id sends neither.
        id?.let { query[if (state == TikTokState.INIT) "startId" else "lastId"] = it }
        if (state == TikTokState.INIT) _loadingLiveData.value = true
        viewModelScope.launch {
            Api.service.getShortVideoList(query)
                .generateDataFlow()
                .catch { emit(emptyList()) }
                .collect {
                    // Set to false for load-more results too, even though only INIT sets it to
                    // true.
                    _loadingLiveData.value = false
                    _pageLiveData.value = TikTokPageModel(state, it)
                }
        }
    }

    private companion object {
        const val PAGE_SIZE = 5
    }
}
