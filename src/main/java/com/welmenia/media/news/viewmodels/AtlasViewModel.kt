/*
 * Fetches one image set through Api.getDetailImageSet and hands it to observers of result, or
 * switches the page to its empty or error state. Nothing is requested until getImageSetDetail is
 * called.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.AtlasModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 图集详情；图集 id 取自页面的 jumpId 参数
 */
class AtlasViewModel(savedState: SavedStateHandle) : BaseViewModel() {

    /**
     * Read once at construction, so a later change to the saved value is not seen by this
     * instance.
     */
    private val jumpId: String? = savedState.get<String>("jumpId")

    private val _result = MutableLiveData<AtlasModel>()
    val result: LiveData<AtlasModel> = _result

    /** 没有图片时为空 */
    fun getImageSetDetail() {
        val id = jumpId ?: return showEmpty()
        viewModelScope.launch {
            // A null or empty imageList also counts as empty, so result only ever holds a set with
            // at least one image. A failure anywhere in the flow shows the error state.
            Api.getDetailImageSet(id)
                .generateDataFlow()
                .catch { showError() }
                .collect { if (it.imageList.isNullOrEmpty()) showEmpty() else _result.value = it }
        }
    }
}
