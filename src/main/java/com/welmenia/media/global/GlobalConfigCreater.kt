/*
 * Builds the app's GlobalConfigParams with the tenant from the current environment, one-key login
 * on and fixed licence numbers.
 */
package com.welmenia.media.global

import android.content.Context
import com.welmenia.media.global.env.EnvUtils

/**
 * 按当前环境生成应用的全局开关
 */
object GlobalConfigCreater {

    fun globalConfig(context: Context): GlobalConfigParams =
        GlobalConfigParams.Builder()
            .tenant(EnvUtils.envConfig.tenant)
            .useOneKeyLogin(true)
            .setLicenseNumber("51000000000000")
            .setProgramLicenseNumber("（川）字第00000号")
            .build()
}
