/*
 * Pins the app's font scale to 1 by rewriting the configuration of the app Resources, and
 * reapplies it on any configuration change that carries another scale.
 */
package com.welmenia.media.utils

import android.content.ComponentCallbacks
import android.content.res.Configuration
import com.blankj.utilcode.util.Utils

/**
 * App 内字号：不随系统字号设置缩放，固定为默认大小
 */
object FontScaleUtils {

    private const val DEFAULT_FONT_SCALE = 1f

    /** 系统字号变化后，恢复 App 的字号 */
    fun setNotFollowSysFontScale() {
        Utils.getApp().registerComponentCallbacks(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                // E.g. after the user picks 1.3 in system settings, this resets it to 1.
                if (newConfig.fontScale != DEFAULT_FONT_SCALE) setDefaultFontScale()
            }

            override fun onLowMemory() {}
        })
    }

    @Suppress("DEPRECATION")
    fun setDefaultFontScale() {
        val resources = Utils.getApp().resources
        val configuration = resources.configuration
        configuration.fontScale = DEFAULT_FONT_SCALE
        // Applies the edited configuration to the app-wide Resources.
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
