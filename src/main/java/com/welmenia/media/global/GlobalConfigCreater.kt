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
            .build()
}
