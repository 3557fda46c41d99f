/*
 * Wraps the network calls in small functions, most of which turn responses into flows with
 * generateDataFlow or generateBaseDataFlow. Each call reads service, so every request uses a
 * client built from the base URL at that moment. The two third-party binding calls log failures
 * and end without emitting. addReadCount drops its errors, and the remaining calls pass failures
 * to the collector.
 */
package com.welmenia.media.style.api

import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.network.Spider
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.ContentStatistics
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.model.LikeStatusModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

object DefaultApi {

    /**
     * 每次读取都按当前的接口根地址创建
     */
    val service: DefaultService
        get() = Spider.create(GlobalConfig.getBaseUrl(), DefaultService::class.java)

    /** 把第三方账号绑定到当前用户；失败时提示服务端的原因，不发出结果 */
    fun bindThirdPartyInfo(openId: String?, type: String): Flow<BaseModel<String>> =
        service.bindThirdPartyInfo(mapOf("openId" to openId, "type" to type))
            .generateBaseDataFlow()
            .catch { LogUtils.e(it.message) }

    /** 解绑第三方账号；失败时提示服务端的原因，不发出结果 */
    fun unBindThirdPartyInfo(type: String): Flow<String> =
        service.unBindThirdPartyInfo(mapOf("type" to type))
            .generateDataFlow()
            .catch { LogUtils.e(it.message) }

    /**
     * No catch here, so a failed request reaches the collector as an exception.
     */
    fun getMyIntegral(): Flow<Int> = service.getMyIntegral().generateDataFlow()
    /** 阅读数加一；失败不影响阅读 */
    suspend fun addReadCount(contentId: String?, contentType: Int) {
        // A null contentId returns before any request; runCatching discards every failure of the
        // call, so the caller never learns of it.
        contentId ?: return
        runCatching { service.addReadCount(mapOf("contentId" to contentId, "contentType" to contentType)) }
    }

    fun getContentStatistics(ids: List<String>): Flow<List<ContentStatistics>> =
        service.getContentStatistics(mapOf("ids" to ids)).generateDataFlow()

    /**
     * A null contentId is sent as an empty string rather than skipping the request.
     */
    fun getInteractionStatus(contentId: String?): Flow<InteractiveModel> =
        service.getInteractionStatus(contentId ?: "").generateDataFlow()

    /**
     * Returns the service's Deferred as is; the caller awaits it and handles any failure itself.
     */
    fun getInteractionStatusAsync(contentId: String): Deferred<BaseModel<InteractiveModel>> =
        service.getInteractionStatusAsync(contentId)

    /** 连续点赞（isRepeat）累加点赞数，否则按 isLike 点赞或取消 */
    fun updateLike(isRepeat: Boolean?, map: Map<String, Any>): Flow<LikeStatusModel> =
        (if (isRepeat == true) service.repeatLike(map) else service.updateLike(map)).generateDataFlow()


    /**
     * Like most calls here, failures are left to whoever collects the flow.
     */
    fun updateCollectStatus(map: Map<String, Any>): Flow<Boolean> =
        service.updateCollectStatus(map).generateDataFlow()
}
