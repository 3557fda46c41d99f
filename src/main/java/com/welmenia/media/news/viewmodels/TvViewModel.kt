/*
 * Loads the layout for the id in jumpId and publishes its first component when that component has
 * something to show. initialize starts the load, so jumpId has to be set before it is called. The
 * request is turned into a data flow, then cached under a key built from the id, and any error
 * shows the error state. Each emitted result is checked: no first component, or no child with a
 * non-empty dataList, shows the empty state. Otherwise the component goes to resultLiveData.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welmenia.media.news.api.Api
import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.style.model.ComponentStyleModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.jaaksi.rxcache.CacheType
import org.jaaksi.rxcache.model.CacheResult
import org.jaaksi.rxcache.rxCache
import org.jaaksi.rxcache.stategy.CacheStrategy

class TvViewModel : BaseViewModel() {

    /**
     * Read only when the load starts; null or empty skips the request and shows the empty state.
     */
    var jumpId: String? = null

    private val _resultLiveData = MutableLiveData<ComponentStyleModel>()
    var resultLiveData: LiveData<ComponentStyleModel> = _resultLiveData

    override fun initialize() {
        getStaticLayout()
    }

    private fun getStaticLayout() {
        viewModelScope.launch {
            if (!jumpId.isNullOrEmpty()) {
                // The key holds the id, so cached layouts of different ids stay apart.
                val cacheKey = "tv_radio_${jumpId}"
                // The predicate passed to rxCache admits only successful responses whose list is
                // non-empty.
                val cacheData: Flow<CacheResult<BaseModel<List<ComponentStyleModel>>>> = Api
                    .getStaticLayout(jumpId!!)
                    .generateBaseDataFlow()
                    .rxCache(
                        cacheKey,
                        object : CacheType<BaseModel<List<ComponentStyleModel>>>() {},
                        { it.isSuccess() && !it.data.isNullOrEmpty() },
                        CacheStrategy.FIRST_REMOTE
                    )
                    .catch { showError() }
                cacheData.collectLatest {
                    val data = it.data?.data ?: emptyList()
                    val first = data.getOrNull(0)
                    // Example: with children [a with no items, b with one item], hasLive is true
                    // and first is posted. With no propValue or children, hasLive is null.
                    val hasLive = first?.propValue?.children?.any { item -> item.dataList.isNotEmpty() }
                    if (first == null || hasLive != true) {
                        showEmpty()
                    } else {
                        _resultLiveData.value = first
                    }
                }
            } else {
                showEmpty()
            }
        }
    }
}
