/*
 * Backs the main screen. It loads skin and logo before continuing, publishes bottom columns to
 * columnsLiveData or drives the error and empty states, records the privacy-policy version if none
 * is stored, and warms Coil's loader with the next launch ad's images. Each job runs in
 * viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.welmenia.media.main.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import coil.imageLoader
import coil.request.ImageRequest
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.main.api.Api
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.common.StaticUrlRoot
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.style.utils.Protocol
import com.welmenia.media.utils.MMKVHelper
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * 主页 VM：皮肤与标志、底部栏目，以及进入主页后的协议版本与下次开屏广告的预加载
 */
class MainViewModel : BaseViewModel() {

    /**
     * Written only from the collect in getStaticBottomTab, so observers receive a list only when
     * it is non-empty.
     */
    private val _columnsLiveData = MutableLiveData<List<BottomTabModel>>()
    val columnsLiveData: LiveData<List<BottomTabModel>> = _columnsLiveData

    /**
     * 更新皮肤与标志后执行 next；请求失败时沿用已保存的
     */
    fun loadSkinAndLogo(next: () -> Unit) {
        viewModelScope.launch {
            // Both requests start together. A failure in either gives null and leaves the saved
            // value, and next runs after both finish, whether or not they succeeded.
            val skin = async { runCatching { Api.service.getSkin().generateDataFlow().first() }.getOrNull() }
            val logo = async { runCatching { Api.service.getLogo().generateDataFlow().first() }.getOrNull() }
            skin.await()?.let { MMKVHelper.getInstance().skin = it }
            logo.await()?.let { MMKVHelper.getInstance().logo = it }
            next()
        }
    }

    /**
     * 底部栏目，按服务端的顺序；请求失败显示错误，没有栏目显示空
     */
    fun getStaticBottomTab() {
        viewModelScope.launch {
            // catch sits before collect, so a request error shows the error state and ends the
            // flow without a value.
            Api.staticService.getBottomTab(StaticUrlRoot.bottomTabUrl).generateDataFlow()
                .catch { showError() }
                .collect { if (it.isEmpty()) showEmpty() else _columnsLiveData.value = it }
        }
    }

    /**
     * 首次同意协议时尚未记下版本，进入主页后记下当前的隐私政策版本
     */
    fun getUpdateProtocol() {
        viewModelScope.launch {
            val protocol = runCatching {
                DefaultApi.service.getProtocol(Protocol.TYPE_PRIVACY).generateBaseDataFlow(false).first().data
            }.getOrNull() ?: return@launch
            val helper = MMKVHelper.getInstance()
            // Writes only when no version is stored; an existing version is never compared or
            // replaced here.
            if (helper.getAgreementVersion() == null) helper.setAgreementVersion(protocol.version)
        }
    }

    /**
     * 预先下载开屏广告的图片，下次启动时直接显示
     */
    fun preloadAd() {
        viewModelScope.launch {
            val ads = runCatching {
                Api.service.getLaunchAdvertisement().generateBaseDataFlow(false).first().data?.voList
            }.getOrNull()
            val context = applicationContext()
            // A failed request, null data or a null voList skips preloading, and items without an
            // imageUrl are skipped.
            ads?.mapNotNull { it.imageUrl }?.forEach {
                context.imageLoader.enqueue(ImageRequest.Builder(context).data(it).build())
            }
        }
    }
}
