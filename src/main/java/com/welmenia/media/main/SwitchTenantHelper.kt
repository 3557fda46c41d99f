/*
 * Switches the app to another tenant, either on request or when a new location's area code matches
 * a known tenant. locationChange waits three seconds, checks TenantUtils.tenants for a tenant
 * covering the code, then passes the first such tenant to changeTenant. changeTenant stores the
 * tenant and area code in MMKVAppSettings, logging in as guest under the new tenant first if a
 * user is logged in. doNext then resets per-tenant playback state and image caches, stops music,
 * reloads configuration and applies the tenant's language. A wait dialog is shown in doNext and
 * dismissed on both success and failure.
 */
package com.welmenia.media.main

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocation
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.toast
import com.welmenia.media.main.viewmodels.loadConfigs
import com.welmenia.media.model.Tenant
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.music.MusicPlayerManager
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.utils.FontTypefaceUtils
import com.welmenia.media.utils.UserSaved
import com.youzan.androidsdk.YouzanSDK
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object SwitchTenantHelper {

    fun locationChange(context: Context, lifecycleOwner: LifecycleOwner, location: AMapLocation) {
        // Comparing with the stored adCode means repeated updates in the same area start no
        // switch.
        if (location.adCode.isNotEmpty() && MMKVAppSettings.adCode != location.adCode) {
            lifecycleOwner.lifecycleScope.launch {
                // The coroutine lives in lifecycleOwner's scope, so if the owner is destroyed
                // during the 3000 ms delay, no switch happens.
                delay(3000)

                // Both helper classes match with contains, so a tenant whose adCode string
                // includes the location code as a substring counts as a match.
                AdcodeExists(location) {
                    AutoAdcode(context, lifecycleOwner, location).saveAdcode(location.adCode)
                }.exists()
            }
        }
    }

    fun changeTenant(context: Context, lifecycleOwner: LifecycleOwner, newTenant: Tenant, adCode: String = "-1") {
        // The default "-1" is what gets stored when a switch is not driven by location. It is
        // stored with the tenant, so a failed switch is tried again on the next location.
        if (UserSaved.isLogin()) {
            // 登陆了，先登出
            lifecycleOwner.lifecycleScope.launch {
                // Tenant and adCode are written only in the success callback, so a failed login
                // keeps the old tenant stored and only shows the error.
                LoginService.login(
                    newTenant.tenant,
                    ValidateParam("guest", "<GUEST_PASSWORD>")
                ).autoRefreshAsync { info ->
                    MMKVAppSettings.tenant = newTenant.tenant
                    MMKVAppSettings.adCode = adCode
                    DialogManager.waitDismiss()
                    info?.let {
                        UserSaved.saveUserInfo(info)
                    }

                    // The Youzan user is logged out only when the SDK reports ready; the shared
                    // reset in doNext runs either way.
                    if (YouzanSDK.isReady()) {
                        YouzanSDK.userLogout(context)
                    }
                    doNext(context, lifecycleOwner, newTenant)
                }.onFailure {
                    toast(it.message)
                    DialogManager.waitDismiss()
                }
            }
        } else {
            // Only this path clears all MMKVTenantOwner data; both paths then reset the playback
            // fields in doNext.
            MMKVAppSettings.tenant = newTenant.tenant
            MMKVAppSettings.adCode = adCode
            // 没登陆，直接切换
            MMKVTenantOwner.clear()
            doNext(context, lifecycleOwner, newTenant)
        }
    }

    private fun doNext(context: Context, lifecycleOwner: LifecycleOwner, newTenant: Tenant) {
        FontTypefaceUtils.userSetFont = false
        // 清除播放记录
        MMKVTenantOwner.playingAtMusicId = null
        // Clearing the music id, play type and album flag leaves no playback state from the
        // previous tenant.
        MMKVTenantOwner.playType = 0
        MMKVTenantOwner.playAlbum = false

        // 重置缓存
        lifecycleOwner.lifecycleScope.launch {
            // 清除图片缓存，位于其他线程
            GlideCacheUtil.clearImageAllCache(Utils.requireApp())
            // 清除图片缓存，需要位于主线程
            GlideCacheUtil.clearImageMemoryCache(Utils.requireApp())
        }

        // 关闭音乐
        MusicPlayerManager.closeNotification()
        MusicPlayerManager.stopMusic()

        // In the logged-in path, waitDismiss at the login callback runs before this call, so this
        // dialog is the one the config callbacks below dismiss.
        DialogManager.wait(context)
        // 刷新应用内各种配置
        lifecycleOwner.lifecycleScope.loadConfigs(
            delayCallback = {
                runOnUIThread(500) {
                   // switchTenant is set only after configs load, 500 ms later on the UI thread,
                   // and before the language is applied.
                   MMKVAppSettings.switchTenant = true
                   // 更改语言
                   applyLanguage(newTenant)

                   DialogManager.waitDismiss()
                }
            },
            errorCallback = {
                toast(it.message)
                DialogManager.waitDismiss()
            }
        )
    }

    private fun applyLanguage(newTenant: Tenant) {
        // Language 1 and any unknown value map to Chinese, 2 to a bo_CN locale, 3 to English; e.g.
        // a tenant with language 0 gets Locale.CHINESE.
        val locale = when (newTenant.language) {
            1 -> {
                Locale.CHINESE
            }

            2 -> {
                Locale("bo", "CN")
            }

            3 -> {
                Locale.ENGLISH
            }

            else -> {
                Locale.CHINESE
            }
        }
        LazyInitializer.relaunch(locale)
    }

    /**
     * 判断是否存在与当前区域编码匹配的租户
     */
    private class AdcodeExists(private val location: AMapLocation, private val callback: () -> Unit) {
        fun exists() {
            // When no tenant matches, nothing is stored, so the same code is checked again on the
            // next location update.
            if (TenantUtils.tenants.isNotEmpty() && TenantUtils.tenants.any { it.adCode.contains(location.adCode) }) {
                callback()
            }
        }
    }

    /**
     * 进行区域切换
     */
    private class AutoAdcode(val context: Context, val lifecycleOwner: LifecycleOwner, val location: AMapLocation) {
        fun saveAdcode(adcode: String) {
            // With several matches, firstOrNull takes the earliest in list order; the adcode
            // argument stored with it comes from the same location in locationChange.
            val sameAdCodeTenant = TenantUtils.tenants.firstOrNull { it.adCode.contains(location.adCode) }
            sameAdCodeTenant?.let {
                changeTenant(context, lifecycleOwner, sameAdCodeTenant, adcode)
            }
        }
    }
}
