/*
 * Builds a multi-style title bar. A numeric top style picks the layout; once it is inflated, the
 * optional views (search, mine, logo and position, weather, right access button) are wired to the
 * callbacks collected from a TitleBarDsl, with icons tinted for a dark or light top. Every lookup
 * is a safe cast, so a layout without a given view just skips that section. Weather first shows
 * the cached MMKV value, then follows the LocationManager forecast LiveData. bindLayout ends by
 * calling updateHotWords and updateLogo with null, and both can be called again later to refresh
 * the same view.
 */
package com.welmenia.media.style.widget.titlebar

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.Tenant
import com.welmenia.media.model.WeatherLiveModel
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.style.R
import com.welmenia.media.style.model.TopNavigationModel
import com.welmenia.media.style.utils.WeatherUtils
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.toolbar.TitleBarMultiLayout

/**
 * Style numbers 1 to 5 each map to their own title bar layout.
 */
private val topStyleMap = mapOf(
    1 to R.layout.titlebar_multi_tb_1,
    2 to R.layout.titlebar_multi_tb_2,
    3 to R.layout.titlebar_multi_tb_3,
    4 to R.layout.titlebar_multi_tb_4,
    5 to R.layout.titlebar_multi_tb_5,
)

/**
 * Any number outside the map falls back to the first layout: for example, 0 or 7 both give
 * titlebar_multi_tb_1.
 */
fun Int.topStyleToLayout(): Int = topStyleMap.getOrElse(this) { R.layout.titlebar_multi_tb_1 }

/**
 * customStyle decides both whether the weather block shows and which right-hand access button
 * appears; isDark selects dark icons and text for a light background.
 */
fun TitleBarMultiLayout.bindLayout(
    fragment: Fragment,
    customStyle: Int,
    customEntity: TopNavigationModel?,
    isDark: Boolean = SkinTheme.isTopDark,
    dsl: TitleBarDsl.() -> Unit
) {
    // The DSL runs once, here, before inflation, and the click closures below capture its nullable
    // callbacks, so an unset handler makes a click do nothing.
    val listener = TitleBarDsl().apply(dsl)
    onLayoutInflater {
        val weatherIcon = findViewById<View>(R.id.weather_icon) as? AppCompatImageView
        val temperature = findViewById<View>(R.id.weather_degrees) as? AppCompatTextView
        val logo = findViewById<View>(R.id.logo) as? AppCompatImageView
        val location = findViewById<View>(R.id.position) as? AppCompatImageView
        val searchIcon = findViewById<View>(R.id.search_icon) as? AppCompatImageView
        val searchTextView = findViewById<View>(R.id.search_text) as? AppCompatTextView
        val viewFlipper = findViewById<View>(R.id.search_viewFlipper) as? ViewFlipper
        val searchHotIcon = findViewById<View>(R.id.search_icon_hint) as? AppCompatImageView
        val searchBtn = findViewById<View>(R.id.search_button) as? LinearLayoutCompat
        // The plain search button always reports an empty query.
        searchBtn?.let {
            searchIcon?.setImageResource(if (isDark) R.mipmap.icon_com_search_24 else R.mipmap.icon_com_search_24_white)
            it.throttleClick { listener.onSearch?.invoke("") }
        }
        val searchLayout = findViewById<View>(R.id.search_bar) as? LinearLayoutCompat
        // A tap on the search bar reports the text of the flipper's current child, or an empty
        // string when there is no flipper, no current child, or the child is not a TextView.
        searchLayout?.let { layout ->
            layout.setBackgroundResource(if (isDark) R.drawable.res_com_round_black_3_bg else R.drawable.res_com_round_white_20_bg)
            searchHotIcon?.setImageResource(if (isDark) R.mipmap.icon_com_search_gray_16 else R.mipmap.icon_com_search_white90_16)
            searchTextView?.setTextColor(if (isDark) R.color.material_black_1000_alpha_35.toColorInt() else R.color.white.toColorInt())
            layout.throttleClick {
                val currentView = viewFlipper?.currentView
                val text = (currentView as? TextView)?.text
                listener.onSearch?.invoke((text ?: "").toString())
            }
        }
        val toolbarMineLayout = findViewById<View>(R.id.mine) as? AppCompatImageView
        toolbarMineLayout?.let {
            it.setImageResource(if (isDark) R.mipmap.icon_com_mine_top_black else R.mipmap.icon_com_mine_top_white)
            it.throttleClick { listener.onMine?.invoke() }
        }
        val logoRoot = findViewById<View>(R.id.logo_root) as? LinearLayoutCompat
        // The logo root gets a position click only when tenant switching is enabled; otherwise the
        // position icon is hidden and no listener is set here.
        logoRoot?.let { layout ->
            if (GlobalConfig.isUseSwitchTenant) {
                location?.isVisible = true
                location?.setImageResource(if (isDark) R.mipmap.icon_com_position_gray_16 else R.mipmap.icon_com_position_white_16)
                layout.throttleClick { listener.onPosition?.invoke() }
            } else {
                location?.isVisible = false
            }
            // Passing null leaves the logo image choice to SkinTheme.loadTitleBarLogo.
            this@bindLayout.updateLogo(null)
        }

        val weatherRoot = findViewById<View>(R.id.weather_root) as? LinearLayoutCompat
        weatherRoot?.let { temperatureLayout ->
            temperatureLayout.isVisible = customStyle == 1
            temperatureLayout.throttleClick { listener.onWeather?.invoke() }
            temperature?.setTextColor(SkinTheme.topFontColor())
            showWeather(MMKVAppSettings.weather, temperature, weatherIcon)
            // Observing with viewLifecycleOwner ties updates to the fragment's view, so bindLayout
            // needs the fragment to have a view when inflation happens.
            LocationManager.getInstance().forecastWeather.observe(fragment.viewLifecycleOwner) {
                showWeather(it, temperature, weatherIcon)
            }
        }

        // Right-hand access button; its kind depends on the configured style
        val rightAccessView = findViewById<View>(R.id.custom_access_view) as? AppCompatImageView
        rightAccessView?.let { img ->
            when (customStyle) {
                2 -> {
                    img.isVisible = true
                    img.setImageResource(
                        (if (isDark) R.mipmap.icon_com_newspaper_24 else R.mipmap.icon_com_newspaper_24_white)
                    )
                    img.throttleClick { listener.onNewspaper?.invoke() }
                }

                // Style 3 hides the button but keeps its space when the publish menu is null or
                // empty, and loads a remote icon URL that matches the top's darkness.
                3 -> {
                    img.isInvisible = customEntity?.publishMenuList.isNullOrEmpty()
                    img.loadImage(if (isDark) customEntity?.blackIconUrl else customEntity?.whiteIconUrl)
                    img.throttleClick { listener.onPublish?.invoke(this, customEntity?.publishMenuList) }
                }

                // Style 5 shows a language toggle whose icon and target tenant come from
                // GlobalConfig.
                5 -> {
                    img.isVisible = true
                    img.setImageResource(getLanguageIconId(isDark))
                    img.throttleClick { listener.onLanguage?.invoke(getLanguageTenant()) }
                }

                4 -> {
                    img.isVisible = true
                    img.setImageResource(
                        if (isDark) R.mipmap.icon_com_scan_black_24 else R.mipmap.icon_com_scan_white_24
                    )
                    img.throttleClick { listener.onScan?.invoke() }
                }

                6 -> {
                    img.isVisible = true
                    img.setImageResource(
                        if (isDark) R.mipmap.icon_com_switch_black_24 else R.mipmap.icon_com_switch_white_24
                    )
                    img.throttleClick { listener.onSwitch?.invoke() }
                }
                else -> {
                    // Any other style, including 1, hides the button with isInvisible, so it still
                    // takes up its layout space.
                    img.isInvisible = true
                }
            }
        }
        // Starting with null hides the flipper and shows the static search text until hot words
        // arrive.
        this@bindLayout.updateHotWords(null)
    }
}

/**
 * A null or empty list shows the static search text; otherwise the flipper is rebuilt from scratch
 * with one inflated row for each word.
 */
fun View.updateHotWords(list: List<String>?) {
    val searchTextView = findViewById<View>(R.id.search_text) as? AppCompatTextView
    val viewFlipper = findViewById<View>(R.id.search_viewFlipper) as? ViewFlipper
    viewFlipper?.isVisible = !list.isNullOrEmpty()
    searchTextView?.isVisible = list.isNullOrEmpty()
    if (viewFlipper != null && !list.isNullOrEmpty()) {
        viewFlipper.removeAllViews()
        list.forEach { value ->
            val view = context.layoutInflater(R.layout.search_flipper_text, null)
            val textView = view.findViewById<View>(R.id.textView) as? AppCompatTextView
            textView?.setTextColor(if (SkinTheme.isTopDark) R.color.material_black_1000_alpha_35.toColorInt() else R.color.white.toColorInt())
            // Words longer than six characters are cut: "ABCDEFGH" becomes "ABCDEF...", while a
            // six-character word is kept as is.
            textView?.text = if (value.length > 6) value.substring(0, 6) + "..." else value
            viewFlipper.addView(view)
        }
        // A single word is shown without flipping.
        if (list.size > 1) {
            viewFlipper.startFlipping()
        }
    }
}

fun View.updateLogo(logoImg: String?) {
    val logo = findViewById<View>(R.id.logo) as? AppCompatImageView
    // The current SkinTheme.isTopDark value is read at call time, not the isDark passed to
    // bindLayout.
    SkinTheme.loadTitleBarLogo(logo, logoImg, SkinTheme.isTopDark)
}

@SuppressLint("SetTextI18n")
private fun showWeather(model: WeatherLiveModel?, temperature: TextView?, weatherIcon: ImageView?) {
    model?.let { wlModel ->
        temperature?.isVisible = true
        // Both temperatures are needed: nightTemp "12" and dayTemp "20" give "12-20℃", while an
        // empty or null value on either side gives "-℃".
        if (wlModel.nightTemp.isNullOrEmpty() || wlModel.dayTemp.isNullOrEmpty()) {
            temperature?.text = "-℃"
        } else {
            temperature?.text = "${wlModel.nightTemp}-${wlModel.dayTemp}℃"
        }
        // WeatherUtils.isDay chooses between the day and night condition; a null icon leaves the
        // previous drawable in place.
        val icon = WeatherUtils.getWeatherIcon(
            SkinTheme.isTopDark,
            if (WeatherUtils.isDay) wlModel.dayWeather else wlModel.nightWeather
        )
        icon?.let { weatherIcon?.setImageDrawable(it) }
    } ?: run {
        temperature?.isVisible = true
        temperature?.text = "-℃"
        val icon = WeatherUtils.getWeatherIcon(SkinTheme.isTopDark)
        icon?.let { weatherIcon?.setImageDrawable(it) }
    }
}

@DrawableRes
private fun getLanguageIconId(isDark: Boolean): Int {
    // If subTenant is null, this compares null with curTenant, so a null current tenant also
    // counts as the same tenant.
    val isSameTenant = GlobalConfig.subTenant?.tenant == GlobalConfig.curTenant
    return if (!isDark) {
        if (isSameTenant) {
            R.mipmap.icon_com_toggle_hw_white_24
        } else {
            // For a different sub-tenant, isBo is checked before isEn, and a sub-tenant that is
            // neither falls back to the same icon as the same-tenant case.
            when {
                GlobalConfig.subTenant?.isBo == true -> R.mipmap.icon_com_toggle_zw_white_24
                GlobalConfig.subTenant?.isEn == true -> R.mipmap.icon_com_toggle_en_white_24
                else -> R.mipmap.icon_com_toggle_hw_white_24
            }
        }
    } else {
        if (isSameTenant) {
            R.mipmap.icon_com_toggle_hw_24
        } else {
            when {
                GlobalConfig.subTenant?.isBo == true -> R.mipmap.icon_com_toggle_zw_24
                GlobalConfig.subTenant?.isEn == true -> R.mipmap.icon_com_toggle_en_24
                else -> R.mipmap.icon_com_toggle_hw_24
            }
        }
    }
}

internal fun getLanguageTenant(): Tenant? {
    // Returns null when there is no sub-tenant. If the sub-tenant is the current one, it returns a
    // new Tenant built from originTenant with 1; otherwise it returns the sub-tenant itself.
    return GlobalConfig.subTenant?.let { if (it.tenant == GlobalConfig.curTenant) Tenant(GlobalConfig.originTenant, 1) else GlobalConfig.subTenant }
}
