package com.welmenia.media.style.common

import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.welmenia.media.style.utils.sdk.JingGuangSDK
import com.welmenia.media.style.utils.sdk.MmkvSDK
import com.welmenia.media.style.utils.sdk.YouZanSDK

/**
 * 须在用户同意隐私政策之后才能初始化的 SDK
 */
object LazyInitializer {

    /**
     * 告知定位 SDK 隐私政策已展示并同意，再初始化推送、一键登录与有赞
     */
    fun updatePrivacyShow(context: Context) {
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)
        MmkvSDK.init()
        JingGuangSDK.init(context.applicationContext)
        YouZanSDK.init(context.applicationContext)
    }
}
