/*
 * Provides two suspend checks for the launch screen, each turning any failure into a result that
 * lets launch go on.
 */
package com.welmenia.media.main.viewmodels

import androidx.lifecycle.ViewModel
import com.welmenia.media.main.api.Api
import com.welmenia.media.main.model.AdvertisementModel
import com.welmenia.media.main.model.ProtocolUpdateModel
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.style.utils.Protocol
import com.welmenia.media.utils.MMKVHelper
import kotlinx.coroutines.flow.first

/**
 * 启动页 VM。请求失败时按“无需处理”返回，启动流程继续
 */
class LauncherViewModel : ViewModel() {

    /**
     * 隐私政策的版本与已同意的版本不同时需要重新同意；首次同意时尚未记录版本，此时记下当前版本
     */
    suspend fun protocolUpdate(): ProtocolUpdateModel {
        // A failed request or null data yields no upgrade and no protocol.
        val protocol = runCatching {
            DefaultApi.service.getProtocol(Protocol.TYPE_PRIVACY).generateBaseDataFlow(false).first().data
        }.getOrNull() ?: return ProtocolUpdateModel(false, null)
        val helper = MMKVHelper.getInstance()
        val agreed = helper.getAgreementVersion()
        // With nothing stored yet, the current version is saved and no upgrade is reported. A
        // stored version that differs from the server's sets needUpgrade; an equal one does not.
        if (agreed == null) helper.setAgreementVersion(protocol.version)
        return ProtocolUpdateModel(agreed != null && agreed != protocol.version, protocol)
    }

    /**
     * 开屏广告；没有广告或请求失败时为 null
     */
    suspend fun getAdvertisementList(): AdvertisementModel? = runCatching {
        // A null or empty voList is treated like a failure and yields null.
        Api.service.getLaunchAdvertisement().generateBaseDataFlow(false).first().data
    }.getOrNull()?.takeIf { !it.voList.isNullOrEmpty() }
}
