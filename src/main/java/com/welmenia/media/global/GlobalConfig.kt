/*
 * Joins two sources of app settings: GlobalConfigParams, built once on first use from
 * GlobalConfigCreater, and the EnvUtils environment, read again at each URL or authorization
 * access. The companion reaches both through the single instance, and the current tenant may come
 * from MMKVAppSettings instead.
 */
package com.welmenia.media.global

import com.blankj.utilcode.util.EncodeUtils
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.global.env.EnvUtils
import com.welmenia.media.model.Tenant
import com.welmenia.media.persistence.MMKVAppSettings

/**
 * 全局配置：实例持有本应用的开关（GlobalConfigParams）与按租户的地址，伴生对象给出常用的快捷读取
 */
class GlobalConfig private constructor() {

    /**
     * Built on first access, so applicationContext() must work by then.
     */
    private val params: GlobalConfigParams by lazy { GlobalConfigCreater.globalConfig(applicationContext()) }

    fun globalConfigOf(): GlobalConfigParams = params

    /** 本应用租户的 Base64 形式（与服务端下发的租户编码比较时用） */
    val tenant: String
        get() = EncodeUtils.base64Encode2String(params.tenant.toByteArray())

    val baseStaticUrl: String
        get() = EnvUtils.envConfig.baseStaticUrl

    fun useOneKeyLogin(): Boolean = params.useOneKeyLogin

    companion object {

        @JvmField
        val instance = GlobalConfig()

        fun getInstance(): GlobalConfig = instance

        /** 本应用的租户编码 */
        val originTenant: String
            get() = instance.params.tenant

        /** 当前使用的租户：切换过则为切换后的租户 */
        val curTenant: String
            get() = MMKVAppSettings.tenant ?: originTenant

        val subTenant: Tenant?
            get() = instance.params.subTenant

        val authorization: String
            get() = EnvUtils.envConfig.authorization

        val isShowPolitically: Boolean
            get() = instance.params.isShowPolitically

        val isUseSwitchTenant: Boolean
            get() = instance.params.isUseSwitchTenant

        fun getTenantDecode(): String = originTenant

        /**
         * Each of these reads EnvUtils.envConfig at call time, so an env.server property set later
         * takes effect.
         */
        fun getBaseUrl(): String = EnvUtils.envConfig.baseUrl

        fun getBaseStaticUrl(): String = EnvUtils.envConfig.baseStaticUrl

        fun getBaseWsUrl(): String = EnvUtils.envConfig.baseWsUrl

        fun isShowIntegral(): Boolean = instance.params.isShowIntegral

        fun isAuthWeibo(): Boolean = instance.params.isAuthWeibo

        fun isAuthQQ(): Boolean = instance.params.isAuthQQ

        fun useOneKeyLogin(): Boolean = instance.useOneKeyLogin()
    }
}
