/*
 * Only logs GlobalConfig's current tenant at error level; init performs no other setup.
 */
package com.welmenia.media.style.utils.sdk

import android.util.Log

import com.welmenia.media.global.GlobalConfig

/**
 * <pre>
 *     desc  : mmkv
 * </pre>
 */
object MmkvSDK {
    private const val TAG = "MMKVSDK"

    fun init() {
        Log.e(TAG, "当前租户：${GlobalConfig.curTenant}")
    }
}
