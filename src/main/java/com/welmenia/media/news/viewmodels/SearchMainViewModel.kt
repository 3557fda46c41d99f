/*
 * Drives the search page. Hot and recommended words come from the server and history from
 * MMKVHelper storage, and each reaches its own LiveData as a UiState. Every list goes through
 * toUiState, so null or empty becomes UiState.None and anything else becomes Success. A failed
 * request also yields None rather than an error state.
 */
package com.welmenia.media.news.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralvolin.collection.kjscUtil.UniqueUtils
import com.welmenia.media.global.Configuration
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.SearchTabModel
import com.welmenia.media.network.state.UiState
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.utils.getSearchTabs
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.MMKVHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 搜索页：热门搜索、推荐搜索词、历史搜索与搜索分类
 */
class SearchMainViewModel : BaseViewModel() {

    private val _hotWordLiveData = MutableLiveData<UiState<List<String>>>()
    val hotWordLiveData: LiveData<UiState<List<String>>> = _hotWordLiveData

    private val _recommendWordLiveData = MutableLiveData<UiState<List<String>>>()
    val recommendWordLiveData: LiveData<UiState<List<String>>> = _recommendWordLiveData

    private val _recordsLiveData = MutableLiveData<UiState<List<String>>>()
    val recordsLiveData: LiveData<UiState<List<String>>> = _recordsLiveData

    /** 搜索分类：按配置启用的分类，没有配置时为全部分类 */
    val searchTab: List<SearchTabModel> by lazy {
        // Computed on first read and kept, so a configuration that changes later does not alter
        // this instance's tabs.
        Configuration.instance.mConfigs?.searchContentTypeList.getSearchTabs()
    }

    /**
     * Each call starts a new request through load.
     */
    fun getHotWords() = load(Api.service.searchHot(), _hotWordLiveData)

    // 按设备推荐
    fun getRecommendWords(context: Context) = load(
        Api.service.searchRecommendWord(mapOf("tid" to UniqueUtils.getUniqueID(context))),
        _recommendWordLiveData
    )

    fun getRecords() {
        // Read from local storage on the calling thread, with no request.
        _recordsLiveData.value = MMKVHelper.getInstance().searchRecord.toUiState()
    }

    fun deleteRecords() {
        MMKVHelper.getInstance().deleteSearchRecord()
        // Re-reads after deleting so that observers of recordsLiveData see the storage as it now
        // is.
        getRecords()
    }

    /**
     * Shared by the two server lists: it collects the flow in viewModelScope and writes the
     * outcome into the given LiveData.
     */
    private fun load(flow: Flow<BaseModel<List<String>>>, liveData: MutableLiveData<UiState<List<String>>>) {
        viewModelScope.launch {
            flow.generateDataFlow()
                .catch { liveData.value = UiState.None }
                .collect { liveData.value = it.toUiState() }
        }
    }

    /**
     * For example, null or [] gives None, while ["news"] gives Success(["news"]).
     */
    private fun List<String>?.toUiState(): UiState<List<String>> =
        if (isNullOrEmpty()) UiState.None else UiState.Success(this)
}
