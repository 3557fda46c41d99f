/*
 * Sets up one-key login only when GlobalConfig enables it. Debug mode is set before any other SDK
 * call, and then init runs with a 5000 timeout. The init callback pre-fetches the number only when
 * no user is logged in.
 */
package com.welmenia.media.style.utils.sdk

import android.content.Context

import cn.jiguang.verifysdk.api.JVerificationInterface

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.utils.UserSaved

/**
 * <pre>
 *     desc  : 这部分为一键登录初始化、预取号逻辑
 * </pre>
 */
object VerificationSDK {
    private const val TAG = "VerificationSDK"

    fun init(context: Context) {
        // Login state is checked inside the init callback, so preLogin runs only after init
        // reports, whatever its code; the results of both calls are only logged.
        if (GlobalConfig.useOneKeyLogin()) {
            //在调用sdk其他接口前调用
            JVerificationInterface.setDebugMode(AppUtils.isAppDebug())
            //SDK (尽可能在启动页使用，优化体验)
            JVerificationInterface.init(context.applicationContext, 5000) { code, msg ->
                LogUtils.eTag(TAG, "一键登录初始化code = $code msg = $msg")
                // 初始化回调后，未登录时进行预取号
                if (!UserSaved.isLogin()) {
                    //sdk预取号优化体验
                    JVerificationInterface.preLogin(context.applicationContext, 5000) { code, message ->
                        LogUtils.eTag(TAG, "一键登录预取号code = $code msg = $message")
                    }
                }
            }
        }
    }
}
