/*
 * Keeps app-wide settings in one MMKV instance with id "app_settings". Each property reads or
 * writes its key directly on every access, with no cached copy.
 */
package com.welmenia.media.persistence

import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV
import com.welmenia.media.model.WeatherLiveModel

/**
 * 与租户无关的应用设置（切换租户后仍保留）
 */
object MMKVAppSettings {

    /**
     * Opened on first use, so MMKV must be initialized before any property here is touched.
     */
    private val mmkv: MMKV by lazy { MMKV.mmkvWithID("app_settings") }

    /** 首次安装，进入主页后置为 false */
    var isInitialInstall: Boolean
        get() = mmkv.decodeBool("isInitialInstall", true)
        set(value) {
            mmkv.encode("isInitialInstall", value)
        }

    /** 刚切换过租户 */
    var isSwitchTenant: Boolean
        get() = mmkv.decodeBool("isSwitchTenant", false)
        set(value) {
            mmkv.encode("isSwitchTenant", value)
        }

    /** 定位到的地区编码 */
    var adCode: String?
        get() = mmkv.decodeString("adCode")
        set(value) {
            mmkv.encode("adCode", value)
        }

    /** 切换后的租户编码；为空时用应用自身的租户 */
    var tenant: String?
        get() = mmkv.decodeString("tenant")
        set(value) {
            mmkv.encode("tenant", value)
        }

    /** 最近一次的所在地区与天气 */
    var weather: WeatherLiveModel?
        get() = mmkv.decodeString("weather")?.let { GsonUtils.fromJson(it, WeatherLiveModel::class.java) }
        set(value) {
            // Stored as Gson JSON, and each read parses it back into a new WeatherLiveModel.
            mmkv.encode("weather", value?.let { GsonUtils.toJson(it) })
        }
}
