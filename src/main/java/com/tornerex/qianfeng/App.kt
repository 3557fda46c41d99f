/*
 * Starts only after the base class's onCreate has finished. It opens MMKV for
 * GlobalConfig.curTenant first, then runs LazyInitializer.updatePrivacyShow only if TenantOwner
 * reports agreement.
 */
package com.tornerex.qianfeng

import com.welmenia.media.base.BaseApplication
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.utils.MMKVHelper
import com.welmenia.media.utils.TenantOwner

/**
 * 千峰的 Application：基类完成各库的初始化后，打开当前租户的存储；已同意隐私政策时初始化其后才可用的 SDK
 */
class App : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        MMKVHelper.getInstance().initMMKV(GlobalConfig.curTenant)
        if (TenantOwner.instance.isAgreement) LazyInitializer.updatePrivacyShow(this)
    }
}
