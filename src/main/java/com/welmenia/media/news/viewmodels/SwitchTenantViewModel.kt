/*
 * Loads the city list for the current tenant and works out which city label to show as the
 * default. getCityData collects an API flow in viewModelScope and sets progressDialogState on
 * start and on completion. Thrown errors become a Fail state, so collect handles failures as well
 * as successes. On success cities is set before defaultCity runs; on failure defaultCity uses
 * whatever cities already holds.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.EncodeUtils
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.network.SingleLiveEvent
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.CityModel
import com.welmenia.media.style.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SwitchTenantViewModel : BaseViewModel() {
    /**
     * Lazy, so the UIState and its events are only created the first time they are accessed.
     */
    val uiState: UIState by lazy { UIState() }

    inner class UIState {
        /**
         * Starts as false, so the dialog is hidden until the flow starts.
         */
        val progressDialogState: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent(false) }

        val defaultCity: SingleLiveEvent<String> by lazy { SingleLiveEvent() }
    }

    fun getCityData() {
        viewModelScope.launch {
            Api.service.getAllCityData(mapOf("currentTenantCode" to GlobalConfig.instance.globalConfigOf().tenant))
                .onStart {
                    uiState.progressDialogState.value = true
                }
                .onCompletion {
                    uiState.progressDialogState.value = false
                }
                .catch {
                    // A thrown error becomes a Fail value with its message or a fallback string,
                    // so collect still reaches defaultCity.
                    emit(NewsResourceState.Fail(it.message ?: context.getString(R.string.app_error_service_error)))
                }
                .collect {
                    when (it) {
                        is NewsResourceState.Success -> {
                            it.data.apply {
                                // cities must be set before defaultCity runs, since that method
                                // reads it.
                                cities = this.areaList
                                defaultCity()
                            }
                        }
                        is NewsResourceState.Fail -> {
                            defaultCity()
                        }
                    }
                }
        }
    }

    var cities: List<CityModel>? = null

    /**
     * Base64-encodes the code of each switch-tenant entry and compares it with the global tenant;
     * the last match wins. With null cities, no match or a null label, the fixed fallback label is
     * used.
     */
    internal fun defaultCity() {
        var city = "成都"
        cities?.apply {
            forEach { model ->
                model.switchTenantList?.forEach {
                    if (EncodeUtils.base64Encode2String(it.code?.toByteArray()) == GlobalConfig.instance.tenant) {
                        city = model.label ?: "成都"
                    }
                }
            }
        }
        // postValue lets this be called off the main thread; the value is delivered on the main
        // thread.
        uiState.defaultCity.postValue(city)
    }
}
