/*
 * Builds protocol page URLs by appending the path straight to getBaseUrl(): type 3 with tenant
 * "abc" gives base + "api/system/client/protocol/page?type=3&tenant=abc". It also fetches protocol
 * data by type and hands the result to a callback.
 */
package com.welmenia.media.style.utils

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.style.model.ProtocolModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * 协议：按类型（1 用户协议，2 诉求爆料协议，3 隐私政策，4 隐私政策摘要）取页面地址或协议信息
 */
object Protocol {

    const val TYPE_USER = 1

    const val TYPE_APPLY_REPORT = 2

    const val TYPE_PRIVACY = 3

    /**
     * Coroutines launched here run on the main dispatcher, so block is called on the main thread.
     */
    private val scope = MainScope()

    /** 协议页面的地址，页面由服务端按当前租户生成 */
    fun getUrlByType(type: Int): String =
        "${GlobalConfig.getBaseUrl()}api/system/client/protocol/page?type=$type&tenant=${GlobalConfig.curTenant}"

    fun getProtocolUser(block: (ProtocolModel?) -> Unit) = getProtocol(TYPE_USER, block)

    fun getProtocolPrivacy(block: (ProtocolModel?) -> Unit) = getProtocol(TYPE_PRIVACY, block)

    fun getProtocolApplyReport(block: (ProtocolModel?) -> Unit) = getProtocol(TYPE_APPLY_REPORT, block)

    /** 请求失败时回调 null */
    private fun getProtocol(type: Int, block: (ProtocolModel?) -> Unit) {
        scope.launch {
            // A failed request yields null, and so does a response whose data is null; either way
            // block is called once for each request.
            block(runCatching { DefaultApi.service.getProtocol(type).generateBaseDataFlow(false).first().data }.getOrNull())
        }
    }
}
