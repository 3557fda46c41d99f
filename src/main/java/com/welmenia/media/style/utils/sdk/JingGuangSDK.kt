/*
 * Starts the push SDK, with debug logging tied to the app's debug flag, and tags the device with
 * one fixed tag. Only when one-key login is enabled in GlobalConfig does it also start the
 * verification SDK.
 */
package com.welmenia.media.style.utils.sdk

import android.content.Context
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.global.GlobalConfig

object JingGuangSDK {

    private const val TAG = "JingGuangSDK"

    private const val JPUSH_TAG_VALUE = "sctv_2.1"

    fun init(context: Context) {
        JPushInterface.setDebugMode(AppUtils.isAppDebug()) // 上生产包时注释掉这行代码或者赋值false
        JPushInterface.init(context)
        JPushInterface.setTags(context, 0, setOf(JPUSH_TAG_VALUE))
        if (GlobalConfig.getInstance().useOneKeyLogin()) {
            JVerificationInterface.setDebugMode(AppUtils.isAppDebug()) // 上生产包时注释掉这行代码或者赋值false
            // The callback only logs the result code and message. The registration ID is logged
            // only inside this branch.
            JVerificationInterface.init(context, 5000) { code, msg ->
                LogUtils.eTag(TAG, "一键登录初始化code = $code msg = $msg")
            }
            LogUtils.eTag(TAG, "RegistrationID = ${JPushInterface.getRegistrationID(context)}")
        }
    }
}
