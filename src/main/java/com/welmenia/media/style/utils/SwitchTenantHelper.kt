/*
 * Reacts to location fixes by remembering the region code. When that code falls in the
 * sub-tenant's region and the app is on another tenant, it opens the switch-tenant page.
 */
package com.welmenia.media.style.utils

import android.content.Context
import com.amap.api.location.AMapLocation
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.provider.main.startSwitchTenant

/**
 * 按定位切换租户
 */
object SwitchTenantHelper {

    /**
     * 定位到新的地区时记下地区编码；开启了租户切换、该地区属于另一租户时打开切换租户页
     */
    fun locationChange(context: Context, location: AMapLocation) {
        val adCode = location.adCode
        // A repeat of the stored code returns early, so the page opens at most once per change of
        // region.
        if (adCode.isNullOrEmpty() || adCode == MMKVAppSettings.adCode) return
        // The code is saved before the tenant checks, so it is stored even when switching is off.
        MMKVAppSettings.adCode = adCode
        val tenant = GlobalConfig.subTenant ?: return
        if (GlobalConfig.isUseSwitchTenant && tenant.adCode.contains(adCode) && tenant.tenant != GlobalConfig.curTenant) {
            startSwitchTenant { withString("tenant", tenant.tenant) }
        }
    }
}
