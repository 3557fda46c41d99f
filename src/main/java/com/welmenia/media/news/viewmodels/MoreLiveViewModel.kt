/*
 * Pages through the lives related to liveId within groupId, ten per page. Each page is published
 * on livesLiveData, paired with a flag saying whether it replaces the list.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.MoreLiveModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 同一分组的其他直播，分页
 */
class MoreLiveViewModel : BaseViewModel() {

    var liveId: String? = null
    var groupId: String? = null
    /**
     * Last page the server returned; loadMore asks for the one after it, so before any result it
     * asks for page 1.
     */
    private var page = 0

    /** 第一页为 true 时替换列表，否则追加 */
    private val _livesLiveData = MutableLiveData<Pair<Boolean, List<MoreLiveModel.Live>>>()
    val livesLiveData: LiveData<Pair<Boolean, List<MoreLiveModel.Live>>> = _livesLiveData

    override fun refresh() = load(1)

    override fun loadMore() = load(page + 1)

    private fun load(target: Int) {
        // Missing ids are sent as empty strings, and the map goes to moreRelatedLives as is,
        // without toJsonBody.
        val body = mapOf("current" to target, "size" to PAGE_SIZE, "groupId" to (groupId ?: ""), "liveId" to (liveId ?: ""))
        viewModelScope.launch {
            Api.service.moreRelatedLives(body)
                .generateDataFlow()
                .catch { showError() }
                .collect {
                    page = it.current
                    _livesLiveData.value = (target == 1) to it.records.orEmpty()
                    // Passes loadMoreEnable a check of current below pages: page 2 of 5 allows
                    // more, page 5 of 5 does not.
                    loadMoreEnable { it.current < it.pages }
                }
            // Reached both on success and after a caught failure, so the refresh indicator stops
            // in either case.
            showRefreshComplete()
        }
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
