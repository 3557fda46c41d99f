/*
 * Singleton over startup flags. The agreement and guide flags go through the current MMKV from
 * MMKVHelper on each access. The first-install flag goes through MMKVAppSettings.
 */
package com.welmenia.media.utils

import com.tencent.mmkv.MMKV
import com.welmenia.media.persistence.MMKVAppSettings

/**
 * 启动流程的状态：是否同意了隐私协议、是否看过引导页（存于租户的 MMKV），以及是否首次安装
 */
class TenantOwner private constructor() {

    /**
     * A getter, not a stored field, so each access uses whatever MMKV MMKVHelper returns at that
     * moment.
     */
    private val mmkv: MMKV
        get() = MMKVHelper.getInstance().getMMKV()

    /**
     * Both flags read false until something stores them.
     */
    var isAgreement: Boolean
        get() = mmkv.decodeBool(KEY_AGREEMENT, false)
        set(value) {
            mmkv.encode(KEY_AGREEMENT, value)
        }

    var guideState: Boolean
        get() = mmkv.decodeBool(KEY_GUIDE, false)
        set(value) {
            mmkv.encode(KEY_GUIDE, value)
        }

    /** 首次安装（尚未进入过主页）时不展示开屏广告 */
    val isInitialInstall: Boolean
        get() = MMKVAppSettings.isInitialInstall

    fun setInitialInstall(initialInstall: Boolean) {
        MMKVAppSettings.isInitialInstall = initialInstall
    }

    companion object {

        private const val KEY_AGREEMENT = "isAgreement"

        private const val KEY_GUIDE = "guideState"

        @JvmField
        val instance = TenantOwner()

        fun getInstance(): TenantOwner = instance
    }
}
