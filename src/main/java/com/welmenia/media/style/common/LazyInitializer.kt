/*
 * Groups the SDK setup that runs after the user accepts the privacy policy, plus two cached media
 * sizes derived from the screen width.
 */
package com.welmenia.media.style.common

import android.app.Application
import android.content.Context
import android.util.Size
import com.blankj.utilcode.util.ScreenUtils
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.style.utils.sdk.JingGuangSDK
import com.welmenia.media.style.utils.sdk.MmkvSDK
import com.welmenia.media.style.utils.sdk.TrackerSDK
import com.welmenia.media.style.utils.sdk.YouZanSDK

/**
 * 须在用户同意隐私政策之后才能初始化的 SDK
 */
object LazyInitializer {

    /**
     * 告知定位 SDK 隐私政策已展示并同意、初始化统计，再初始化推送、一键登录与有赞
     */
    fun updatePrivacyShow(context: Context) {
        TrackerSDK.init(context.applicationContext as Application)
        MmkvSDK.init()
        JingGuangSDK.init(context.applicationContext)
        YouZanSDK.init(context.applicationContext)
    }

    /** 横屏的图片、视频：左右各留 16dp，宽高 16:9 */
    val viewSizeHorizontal: Size by lazy {
        // Example: on a 1080 px screen where 32dp is 96 px, the width is 984 and the height is
        // 984*9/16 = 553 after integer division.
        val width = ScreenUtils.getScreenWidth() - 32f.dp2px().toInt()
        Size(width, width * 9 / 16)
    }

    /** 竖屏的图片、视频：屏宽的一半，宽高 3:4 */
    val viewSizeVertical: Size by lazy {
        // Computed once on first read; a 1080 px screen gives 540 by 720.
        val width = ScreenUtils.getScreenWidth() / 2
        Size(width, width * 4 / 3)
    }
}
