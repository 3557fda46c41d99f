/*
 * Initializes the YouZan SDK with a client id and app key read through ManifestUtils, and skips it
 * when either is empty.
 */
package com.welmenia.media.style.utils.sdk

import android.content.Context

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.utils.ManifestUtils
import com.youzan.androidsdk.YouzanLog
import com.youzan.androidsdk.YouzanSDK
import com.youzan.androidsdk.YouzanSDKAdapter
import com.youzan.androidsdk.basic.YouzanBasicSDKAdapter

/**
 * <pre>
 *     desc  : 有赞
 * </pre>
 */
object YouZanSDK {
    private const val TAG = "YouZanSDK"

    fun init(context: Context) {
        val clientId = ManifestUtils.getYouZanClientId()
        val appKey = ManifestUtils.getYouZanAppKey()
        // Both values must be non-empty; an empty one only logs an error and leaves the SDK
        // uninitialized.
        if (clientId.isNotEmpty() && appKey.isNotEmpty()) {
            // Any Exception from the debug flag or from init is caught and logged without its
            // details, so startup continues.
            try {
                YouzanLog.isDebug(AppUtils.isAppDebug())
                YouzanSDK.init(
                    context, clientId, appKey, YouzanBasicSDKAdapter() as YouzanSDKAdapter
                )
            } catch (e: Exception) {
                LogUtils.eTag(TAG, "有赞初始化失败!")
            }
        } else {
            LogUtils.eTag(TAG, "有赞初始化失败 clientId 或 appKey 不能为空!")
        }
    }
}
