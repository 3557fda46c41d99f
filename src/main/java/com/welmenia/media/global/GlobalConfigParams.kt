/*
 * Holds app-wide feature switches and identifiers, built once through the nested Builder and
 * read-only afterwards. Each Builder setter stores one value and returns the same Builder. build()
 * passes that Builder to the constructor, which reads each property from it once. The second
 * Builder constructor seeds a Builder from an existing config, so a variant can be made by
 * changing only some values. The tenant has no default and must be set before build().
 */
package com.welmenia.media.global

import com.welmenia.media.model.Tenant

open class GlobalConfigParams(builder: Builder) {

    /**
     * Mutable staging area; its fields are internal, so code outside this module can change them
     * only through the setter methods.
     */
    class Builder() {
        /**
         * Has no default: if tenant() is never called, build() fails with
         * UninitializedPropertyAccessException when the constructor reads this field.
         */
        internal lateinit var tenant: String
        /**
         * isAuthWeibo through isUseSwitchTenant default to true; useOneKeyLogin, isUseSampleDate,
         * isUseFontScale and isUseFZLanTingFont default to false; subTenant and the three nullable
         * strings start as null.
         */
        internal var isAuthWeibo = true
        internal var isShowIntegral = true
        internal var isShowPolitically = true
        internal var isAuthQQ = true
        internal var isListenNewsEnable = true
        internal var sobeyTrackEnable = true
        internal var v3TrackEnable = true
        internal var isUseSwitchTenant = true
        internal var subTenant: Tenant? = null
        internal var useOneKeyLogin = false
        internal var licenseNumber: String? = null
        internal var programLicenseNumber: String? = null
        internal var isUseSampleDate = false
        internal var customerServiceTelephone: String? = null
        internal var isUseFontScale = false
        internal var isUseFZLanTingFont = false

        /**
         * Runs the primary constructor first, so every field gets its default, then overwrites the
         * defaults with values read from config. config.tenant is always initialized here, because
         * that config could only have been built after its builder's tenant was set.
         */
        constructor(config: GlobalConfigParams) : this() {
            tenant = config.tenant
            subTenant = config.subTenant
            isAuthWeibo = config.isAuthWeibo
            isShowIntegral = config.isShowIntegral
            isShowPolitically = config.isShowPolitically
            isAuthQQ = config.isAuthQQ
            useOneKeyLogin = config.useOneKeyLogin
            isListenNewsEnable = config.isListenNewsEnable

            sobeyTrackEnable = config.sobeyTrackEnable
            v3TrackEnable = config.v3TrackEnable
            licenseNumber = config.licenseNumber
            programLicenseNumber = config.programLicenseNumber
            isUseSwitchTenant = config.isUseSwitchTenant
            customerServiceTelephone = config.customerServiceTelephone
            isUseFontScale = config.isUseFontScale
            isUseFZLanTingFont = config.isUseFZLanTingFont
        }

        /**
         * Each setter assigns one field and returns this same Builder via apply, so calls chain;
         * calling a setter twice keeps the last value.
         */
        fun tenant(tenant: String) = apply {
            this.tenant = tenant
        }

        fun subTenant(subTenant: Tenant?) = apply {
            this.subTenant = subTenant
        }

        fun isAuthWeibo(enable: Boolean) = apply {
            this.isAuthWeibo = enable
        }

        fun isShowIntegral(enable: Boolean) = apply {
            this.isShowIntegral = enable
        }

        fun isShowPolitically(enable: Boolean) = apply {
            this.isShowPolitically = enable
        }

        fun isAuthQQ(enable: Boolean) = apply {
            this.isAuthQQ = enable
        }

        fun useOneKeyLogin(enable: Boolean) = apply {
            this.useOneKeyLogin = enable
        }

        fun v3TrackEnable(enable: Boolean) = apply {
            this.v3TrackEnable = enable
        }

        fun sobeyTrackEnable(enable: Boolean) = apply {
            this.sobeyTrackEnable = enable
        }

        fun isListenNewsEnable(enable: Boolean) = apply {
            this.isListenNewsEnable = enable
        }

        fun isUseSampleDate(enable: Boolean) = apply {
            this.isUseSampleDate = enable
        }

        /**
         * Passing null clears a number that may have been copied from an existing config.
         */
        fun setLicenseNumber(number: String?) = apply {
            this.licenseNumber = number
        }

        fun setProgramLicenseNumber(number: String?) = apply {
            this.programLicenseNumber = number
        }

        fun isUseSwitchTenant(enable: Boolean) = apply {
            this.isUseSwitchTenant = enable
        }

        fun setCustomerServiceTelephone(telephone: String?) = apply {
            this.customerServiceTelephone = telephone
        }

        fun isUseFontScale(enable: Boolean) = apply {
            this.isUseFontScale = enable
        }

        fun isUseFZLanTingFont(enable: Boolean) = apply {
            this.isUseFZLanTingFont = enable
        }

        /**
         * Returns a new instance holding the values set so far. The Builder stays usable, and
         * reassigning its fields later does not alter instances already built, since their
         * properties are vals assigned at construction.
         */
        fun build() = GlobalConfigParams(this)
    }

    /**
     * Property initializers run top to bottom during construction, so this read happens first and
     * is where a missing tenant fails.
     */
    val tenant = builder.tenant

    val subTenant = builder.subTenant
    val isAuthWeibo = builder.isAuthWeibo

    val isShowIntegral = builder.isShowIntegral

    val isShowPolitically = builder.isShowPolitically

    val isAuthQQ = builder.isAuthQQ

    val useOneKeyLogin = builder.useOneKeyLogin

    // 是否使用碁云v3统计
    val sobeyTrackEnable = builder.sobeyTrackEnable;

    // 是否使用V3日志统计
    val v3TrackEnable = builder.v3TrackEnable;

    // 背景播放
    val isListenNewsEnable = builder.isListenNewsEnable;

    val isUseSampleDate = builder.isUseSampleDate

    /**
     * 持证人编号
     *
     * 注：
     *    1、如申请的认证是《互联网新闻信息服务许可证》，请使用此参数。
     *    2、持证人编号最长为 20 个字符。持证人为企业的，请填写工商注册号。
     */
    val licenseNumber = builder.licenseNumber

    /**
     * 节目制作经营许可证编号
     * 注：
     * 1、如申请的认证是《广播电视节目制作经营许可证》，请使用此参数。
     * 2、持证人为企业的，请填写工商注册号。
     */
    val programLicenseNumber = builder.programLicenseNumber;

    /**
     * 是否使用切换租户功能
     * 注：true-使用，false-不使用
     */
    val isUseSwitchTenant = builder.isUseSwitchTenant;

    /**
     * 客服电话
     */
    val customerServiceTelephone = builder.customerServiceTelephone;

    /**
     * 是否使用字号视图
     */
    val isUseFontScale = builder.isUseFontScale

    /**
     * 是否使用方正兰亭字库
     */
    val isUseFZLanTingFont = builder.isUseFZLanTingFont
}
