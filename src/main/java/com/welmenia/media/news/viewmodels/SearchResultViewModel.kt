package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.SearchAllModel
import com.welmenia.media.news.model.SearchByTypeParam
import com.welmenia.media.news.model.SearchModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 一个搜索类型的结果：类型 0 为全部类型（一次取回），其余按类型分页
 */
class SearchResultViewModel : BaseViewModel() {

    private var type = 0
    private var keyword = ""
    private var page = 0

    private val _initializeList = MutableLiveData<List<SearchAllModel.SearchItem>>()
    val initializeList: LiveData<List<SearchAllModel.SearchItem>> = _initializeList

    private val _loadMoreList = MutableLiveData<List<SearchAllModel.SearchItem>>()
    val loadMoreList: LiveData<List<SearchAllModel.SearchItem>> = _loadMoreList

    fun setSearch(type: Int, keyword: String) {
        this.type = type
        this.keyword = keyword
    }

    override fun refresh() = load(1)

    override fun loadMore() = load(page + 1)

    private fun load(target: Int) {
        val result = if (type == 0) {
            Api.service.getSearchAll(mapOf("type" to 0, "title" to keyword))
        } else {
            Api.service.getSearchByType(PagedCreator().current(target).model(SearchByTypeParam(keyword, type)))
        }
        viewModelScope.launch {
            result.generateDataFlow()
                .catch {
                    showRefreshComplete()
                    if (target == 1) showError()
                }
                .collect {
                    showRefreshComplete()
                    page = target
                    val rows = it.rowsOf(type)
                    if (target > 1) _loadMoreList.value = rows
                    else if (rows.isEmpty()) showEmpty()
                    else _initializeList.value = rows
                    loadMoreEnable { type != 0 && target < it.pages }
                }
        }
    }

    private fun SearchModel.rowsOf(type: Int): List<SearchAllModel.SearchItem> = when (type) {
        0 -> newsList.orEmpty() + videoList.orEmpty() + liveList.orEmpty()
        1 -> newsList.orEmpty()
        2 -> videoList.orEmpty()
        3 -> liveList.orEmpty()
        else -> emptyList()
    }
}
