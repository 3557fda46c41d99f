/*
 * Sets up the status and navigation bars with ImmersionBar for an activity or fragment. Each
 * applyStatusBar call styles the title bar and the status bar font through configTitleBar, then
 * forces a white navigation bar with dark icons. Only after that does it call init, which applies
 * the collected settings. The activity variant also connects a TitleBar's back action.
 */
package com.welmenia.media.extensions

import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.welmenia.media.base.Style
import com.welmenia.media.basiclib.R
import com.welmenia.media.widget.toolbar.TitleBar

/**
 * 应用沉浸状态栏
 * @receiver ComponentActivity
 * @param style Style
 * @param titleBar View?
 * @param isDarkFont Boolean
 * @param statusColor Int
 */
fun ComponentActivity.applyStatusBar(
    style: Style,
    titleBar: View? = null,
    isDarkFont: Boolean = false,
    statusColor: Int = 0
) {
    ImmersionBar.with(this).apply {
        configTitleBar(this, style, isDarkFont, titleBar, statusColor)
        navigationBarColor(R.color.white)
        navigationBarDarkIcon(true)
        init()
    }
    if (titleBar is TitleBar) {
        titleBar.setOnBackListener {
            onBack(this@applyStatusBar)
        }
    }
}

/**
 * 应用沉浸状态栏
 * @receiver Fragment
 * @param style Style
 * @param titleBar View?
 * @param isDarkFont Boolean
 * @param statusColor Int
 */
fun Fragment.applyStatusBar(
    style: Style,
    titleBar: View? = null,
    isDarkFont: Boolean = false,
    statusColor: Int = 0
) {
    ImmersionBar.with(this).apply {
        configTitleBar(this, style, isDarkFont, titleBar, statusColor)
        navigationBarColor(R.color.white)
        navigationBarDarkIcon(true)
        init()
    }
}

/**
 * Runs the caller's settings first, so any navigation colour or icon choice made in action is
 * overwritten; init is not called here.
 */
fun ImmersionBar.configNavigation(action: ImmersionBar.() -> Unit) {
    action()
    navigationBarColor(R.color.white)
    navigationBarDarkIcon(true)
}

/**
 * 配置标题栏
 * @param style Style
 * @param isDarkFont Boolean
 * @param titleBar View?
 * @param statusColor Int
 */
private fun configTitleBar(
    bar: ImmersionBar,
    style: Style,
    isDarkFont: Boolean,
    titleBar: View?,
    statusColor: Int
) {
    titleBar?.let {
        bar.titleBar(it)
    }
    // For Light, isDarkFont is inverted: the default false gives dark status bar text over the
    // white title bar, while Dark with false gives light text over black.
    when (style) {
        Style.Light -> {
            titleBar?.setBackgroundResource(R.color.white)
            bar.statusBarDarkFont(isDarkFont.not())
        }
        Style.Dark -> {
            titleBar?.setBackgroundResource(R.color.black)
            bar.statusBarDarkFont(isDarkFont)
        }
        Style.Transparent -> {
            bar.transparentStatusBar()
            bar.statusBarDarkFont(isDarkFont)
        }
        // statusColor is a colour value, not a resource id, and the default 0 has zero alpha.
        Style.CUSTOM -> {
            titleBar?.setBackgroundColor(statusColor)
            bar.statusBarDarkFont(isDarkFont)
        }
        else -> {}
    }
}
