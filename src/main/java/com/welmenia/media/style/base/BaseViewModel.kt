package com.welmenia.media.style.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * ViewModel 基类：页面观察错误、空数据、刷新结束与能否加载更多四种状态；
 * 子类按需实现首次加载、刷新与加载更多
 */
open class BaseViewModel : ViewModel() {

    private val _errorLiveData = MutableLiveData<Boolean>()
    val errorLiveData: LiveData<Boolean> = _errorLiveData

    private val _emptyLiveData = MutableLiveData<Boolean>()
    val emptyLiveData: LiveData<Boolean> = _emptyLiveData

    private val _refreshCompleteLiveData = MutableLiveData<Boolean>()
    val refreshCompleteLiveData: LiveData<Boolean> = _refreshCompleteLiveData

    private val _loadMoreEnableLiveData = MutableLiveData<Boolean>()
    val loadMoreEnableLiveData: LiveData<Boolean> = _loadMoreEnableLiveData

    open fun initialize() {}

    open fun refresh() {}

    open fun loadMore() {}

    fun showError() {
        _errorLiveData.postValue(true)
    }

    fun showEmpty() {
        _emptyLiveData.postValue(true)
    }

    fun showRefreshComplete() {
        _refreshCompleteLiveData.postValue(true)
    }

    fun loadMoreEnable(enable: () -> Boolean) {
        _loadMoreEnableLiveData.postValue(enable())
    }
}
