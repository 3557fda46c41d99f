/*
 * Base ViewModel that exposes page states as LiveData. It posts true for error, empty and
 * refresh-finished events and a Boolean for load-more. When cleared, it disposes every RxJava
 * subscription added through addDisposable.
 */
package com.welmenia.media.style.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * ViewModel 基类：页面观察错误、空数据、刷新结束（也叫 finishRefreshLoadMore）与能否加载更多四种状态；
 * 子类按需实现首次加载、刷新与加载更多
 */
open class BaseViewModel : ViewModel() {

    private val _errorLiveData = MutableLiveData<Boolean>()
    val errorLiveData: LiveData<Boolean> = _errorLiveData

    private val _emptyLiveData = MutableLiveData<Boolean>()
    val emptyLiveData: LiveData<Boolean> = _emptyLiveData

    private val _refreshCompleteLiveData = MutableLiveData<Boolean>()
    val refreshCompleteLiveData: LiveData<Boolean> = _refreshCompleteLiveData
    /**
     * This is the same LiveData object as refreshCompleteLiveData, so observers of either name
     * receive each showRefreshComplete.
     */
    val finishRefreshLoadMoreLiveData: LiveData<Boolean> = _refreshCompleteLiveData

    private val disposables = CompositeDisposable()

    private val _loadMoreEnableLiveData = MutableLiveData<Boolean>()
    val loadMoreEnableLiveData: LiveData<Boolean> = _loadMoreEnableLiveData

    open fun initialize() {}

    open fun refresh() {}

    open fun loadMore() {}

    fun showError() {
        // postValue may be called from any thread and delivers on the main thread; if several
        // posts arrive before delivery, only the last value is delivered.
        _errorLiveData.postValue(true)
    }

    fun showEmpty() {
        _emptyLiveData.postValue(true)
    }

    fun showRefreshComplete() {
        _refreshCompleteLiveData.postValue(true)
    }

    fun finishRefreshLoadmore() = showRefreshComplete()

    /** RxJava 请求随 ViewModel 清除而取消 */
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
    }

    fun loadMoreEnable(enable: () -> Boolean) {
        // The lambda runs immediately on the calling thread, and only its result is posted.
        _loadMoreEnableLiveData.postValue(enable())
    }
}
