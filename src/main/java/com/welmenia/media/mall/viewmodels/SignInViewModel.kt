/*
 * On start, fetches this month's sign-in days and then tries to sign in. If the sign-in call
 * emits, its message goes to signInLiveData and the days are fetched again, so the new day shows.
 * All steps run in order in one coroutine, because loadSignInfo suspends until its flow completes.
 */
package com.welmenia.media.mall.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.mall.api.Api
import com.welmenia.media.mall.model.SignInModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 签到页：先取本月的签到情况，再签到；签到成功（每天一次）时发出提示语并重新取签到情况
 */
class SignInViewModel : BaseViewModel() {

    private val _signInLiveData = MutableLiveData<String>()
    val signInLiveData: LiveData<String> = _signInLiveData

    private val _signInData = MutableLiveData<SignInModel>()
    val signInData: LiveData<SignInModel> = _signInData

    override fun initialize() {
        viewModelScope.launch {
            loadSignInfo()
            // Stays false if the sign-in request fails, so no message is posted and no second
            // fetch happens.
            var signed = false
            Api.service.signIn().generateDataFlow()
                .catch { }
                .collect {
                    signed = true
                    _signInLiveData.value = it
                }
            if (signed) loadSignInfo()
        }
    }

    private suspend fun loadSignInfo() {
        Api.service.getSignInfo().generateDataFlow()
            .catch { }
            .collect { _signInData.value = it }
    }
}
