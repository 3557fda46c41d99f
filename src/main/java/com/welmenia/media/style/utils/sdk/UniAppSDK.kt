/*
 * Initializes the mini-program SDK through the optional uniappService; a null service does nothing
 * and a disabled one only logs.
 */
package com.welmenia.media.style.utils.sdk

import android.content.Context
import android.util.Log

import com.welmenia.media.style.router.uniappService

/**
 * <pre>
 *     desc  : 小程序
 * </pre>
 */
object UniAppSDK {
    private const val TAG = "UniAppSDK"

    fun init(context: Context) {
        uniappService?.also {
            if (it.isEnable()) {
                // The inner it is the callback's argument, not the service, and is only logged.
                it.initSdk(context) {
                    Log.e(TAG, "小程序SDK ---- $it")
                }
            } else {
                Log.e(TAG, "未启用小程序")
            }
        }
    }
}
