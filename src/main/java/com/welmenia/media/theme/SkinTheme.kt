/*
 * Reads the skin and logo models from MMKVHelper on every access, so a newly cached skin takes
 * effect on the next call. From them it derives the theme colour, font colours, top backgrounds
 * and logos, using bundled defaults when a value is missing. Each font colour is black when its
 * dark flag is true and white otherwise.
 */
package com.welmenia.media.theme

import android.graphics.Color
import android.widget.ImageView
import com.blankj.utilcode.util.AppUtils
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.style.R
import com.welmenia.media.utils.MMKVHelper

/**
 * 皮肤：主题色、各页顶部背景与文字颜色、标志图，取自服务端下发并缓存的皮肤与标志；没有时用默认值
 */
object SkinTheme {

    /**
     * A getter, not a stored value: each call reads the cache again.
     */
    private val skin: SkinModel?
        get() = MMKVHelper.getInstance().skin

    private val logo: LogoModel?
        get() = MMKVHelper.getInstance().logo

    /** 主题色 */
    fun colorPrimary(): Int =
        skin?.mainColor?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: R.color.skin_color_primary.toColorInt()

    /** 顶部用深色字（浅色背景） */
    val isTopDark: Boolean
        get() = skin?.topDark ?: true

    /**
     * With no skin cached this gives black, since isTopDark then defaults to true.
     */
    fun topFontColor(): Int = fontColor(isTopDark)

    /**
     * Defaults to false without a skin, which gives white centre text.
     */
    fun isCenterBackgroundDarkMode(): Boolean = skin?.centerDark ?: false

    fun centerFontColor(): Int = fontColor(isCenterBackgroundDarkMode())

    /** 服务页顶部用深色字（浅色背景） */
    val isServiceBackgroundDarkMode: Boolean
        get() = skin?.serviceDark ?: false

    fun serviceFontColor(): Int = fontColor(isServiceBackgroundDarkMode)

    fun setCenterTopBackground(imageView: ImageView) {
        // The bundled skin_top_background is passed in both default-drawable slots of loadImage.
        imageView.loadImage(skin?.centerBackground, R.drawable.skin_top_background, R.drawable.skin_top_background)
    }

    fun setServiceTopBackground(imageView: ImageView) {
        imageView.loadImage(skin?.serviceBackground, R.drawable.skin_top_background, R.drawable.skin_top_background)
    }

    /** 关于页标志，没有时用应用图标 */
    fun loadAboutLogo(imageView: ImageView) {
        val aboutLogo = logo?.aboutLogo
        // An empty string falls back to the app icon, as null does.
        if (aboutLogo.isNullOrEmpty()) imageView.setImageDrawable(AppUtils.getAppIcon()) else imageView.loadImage(aboutLogo)
    }

    /** 一键登录页的标志：应用图标 */
    fun loadLoginLogo(imageView: ImageView) = imageView.setImageDrawable(AppUtils.getAppIcon())

    /** 标题栏标志：栏目自带的 logoImg 优先，否则按顶部深浅取皮肤标志 */
    fun loadTitleBarLogo(imageView: ImageView?, logoImg: String?, isDark: Boolean) {
        // An empty logoImg counts as absent. isDark then picks logoDark, otherwise logo, and with
        // no cached logo a null url is passed on.
        val url = logoImg?.takeIf { it.isNotEmpty() } ?: if (isDark) logo?.logoDark else logo?.logo
        imageView?.loadImage(url)
    }

    /**
     * Dark here means dark text for a light background: true gives black, false gives white.
     */
    private fun fontColor(isDark: Boolean): Int = if (isDark) Color.BLACK else Color.WHITE
}
