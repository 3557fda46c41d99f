/*
 * Backs a two-pane contact book. getContacts loads the categories into contactsLiveData, or calls
 * showError or showEmpty. Assigning selectedItem publishes the chosen category's contacts to
 * itemListLiveData.
 */
package com.welmenia.media.service.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.service.api.Api
import com.welmenia.media.service.model.ServiceDataModel
import com.welmenia.media.service.model.ServiceItemModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 通讯录：左侧为联系人类别，右侧为选中类别（choose）的联系人
 */
class ServiceContactModel : BaseViewModel() {

    private val _contactsLiveData = MutableLiveData<List<ServiceDataModel>>()
    val contactsLiveData: LiveData<List<ServiceDataModel>> = _contactsLiveData

    private val _itemListLiveData = MutableLiveData<List<ServiceItemModel>>()
    val itemListLiveData: LiveData<List<ServiceItemModel>> = _itemListLiveData

    /** 全部类别；设置后右侧换成其中选中一类的联系人 */
    var selectedItem: List<ServiceDataModel>? = null
        set(value) {
            field = value
            // The first category with choose set wins; with none chosen, a null list or no
            // contacts, an empty list is published. Setting value must happen on the main thread.
            _itemListLiveData.value = value?.firstOrNull { it.choose }?.serviceEntityList.orEmpty()
        }

    fun getContacts() {
        viewModelScope.launch {
            // Failures call showError and nothing is published; an empty list calls showEmpty and
            // leaves the previous value in place.
            Api.service.getContacts().generateDataFlow()
                .catch { showError() }
                .collect { if (it.isEmpty()) showEmpty() else _contactsLiveData.value = it }
        }
    }
}
