/*
 * Loads a column's navigation component for a jump id from a remote-first cache and posts its
 * props to _columnLiveData. A missing id, empty data or any other component code shows the empty
 * state, and a flow error shows the error state.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.model.BaseModel
import com.welmenia.media.news.api.Api
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.flow.catch
import org.jaaksi.rxcache.CacheType
import org.jaaksi.rxcache.rxCache
import org.jaaksi.rxcache.stategy.CacheStrategy

suspend fun ColumnViewModel.loadStaticColumns(jumpId: String?) {
    if (jumpId.isNullOrEmpty().not()) {
        // The cache key includes jumpId, and only successful responses with a non-empty list are
        // cached.
        Api.getColumns(jumpId!!).generateBaseDataFlow(false)
            .rxCache(
                "getStaticColumns_$jumpId",
                object : CacheType<BaseModel<List<ComponentStyleModel>>>() {},
                { it.isSuccess && !it.data.isNullOrEmpty() },
                CacheStrategy.FIRST_REMOTE
            ).catch {
                showError()
            }.collect {
                // The emitted value wraps the BaseModel, whose data field holds the component
                // list.
                val list = it.data?.data
                if (list.isNullOrEmpty()) showEmpty()
                else list.getOrNull(0)?.let { item ->
                    if (item.componentCode == "component_navigation") {
                        // postValue lets this update come from a non-main thread.
                        _columnLiveData.postValue(item.propValue)
                    } else {
                        showEmpty()
                    }
                } ?: showEmpty()
            }
    } else {
        // A null or empty jumpId shows empty without any request.
        showEmpty()
    }
}
