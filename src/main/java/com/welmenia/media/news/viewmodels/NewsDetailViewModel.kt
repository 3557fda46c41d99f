/*
 * Holds the news id given by setJumpId and uses it for two independent requests. getNewsDetail
 * fills detailLiveData, showing the empty state without an id and the error state on failure.
 * getRelatedNews fills relatedLiveData and quietly does nothing without an id or on failure.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.news.model.NewsRelatedModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 新闻详情与相关新闻
 */
class NewsDetailViewModel : BaseViewModel() {

    private var jumpId: String? = null

    private val _detailLiveData = MutableLiveData<NewsDetailModel>()
    val detailLiveData: LiveData<NewsDetailModel> = _detailLiveData

    private val _relatedLiveData = MutableLiveData<List<NewsRelatedModel>>()
    val relatedLiveData: LiveData<List<NewsRelatedModel>> = _relatedLiveData

    /**
     * Call this before either getter, since neither of them reads the id from anywhere else.
     */
    fun setJumpId(jumpId: String?) {
        this.jumpId = jumpId
    }

    /** 没有新闻 id 时为空 */
    fun getNewsDetail() {
        val id = jumpId ?: return showEmpty()
        viewModelScope.launch {
            Api.service.getNewsDetail(mapOf("id" to id).toJsonBody())
                .generateDataFlow()
                .catch { showError() }
                .collect { _detailLiveData.value = it }
        }
    }

    /** 相关新闻；失败时不显示 */
    fun getRelatedNews() {
        val id = jumpId ?: return
        viewModelScope.launch {
            // Unlike the detail request, the id goes as a plain map, not through toJsonBody.
            Api.service.queryNewsRelatedById(mapOf("id" to id))
                .generateDataFlow()
                .catch { }
                .collect { _relatedLiveData.value = it }
        }
    }
}
