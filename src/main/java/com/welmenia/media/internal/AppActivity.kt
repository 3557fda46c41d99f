/*
 * Provides an open base activity whose protected helpers style the status bar and title bar, and
 * which hides the soft keyboard when a touch lands outside the focused text field. Each title-bar
 * helper forwards to applyStatusBar with one fixed Style, so subclasses choose a preset by picking
 * a method. The View and TitleBar extension forms call the matching helper with the receiver.
 * @JvmName keeps their JVM signatures from clashing with the member overloads that take the same
 * parameter type.
 */
package com.welmenia.media.internal

import android.content.res.Configuration
import android.os.IBinder
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.welmenia.media.base.Style
import com.welmenia.media.basiclib.R
import com.welmenia.media.extensions.applyStatusBar
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.widget.toolbar.TitleBar

open class AppActivity : AppCompatActivity {

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * 展示titleBar
     */
    protected open fun showTitleBarTransparentCompat(
        titleBar: View?,
        isDarkFont: Boolean = false
    ) {
        // isDarkFont is passed only here and in showTitleBarCompat; the dark and light presets
        // rely on applyStatusBar's default for it.
        applyStatusBar(Style.Transparent, titleBar, isDarkFont)
    }

    /**
     * 展示titleBar
     */
    protected open fun showTitleBarDarkCompat(titleBar: View?) {
        applyStatusBar(Style.Dark, titleBar)
    }

    /**
     * 展示titleBar
     */
    protected open fun showTitleBarLightCompat(titleBar: View?) {
        applyStatusBar(Style.Light, titleBar)
    }

    @JvmName("showTitleBarLightOf")
    protected fun View.showTitleBarLightCompat() = showTitleBarLightCompat(this)

    protected open fun showTitleBarCompat(titleBar: View?, statusColor: Int, isDarkFont: Boolean = false) {
        // Style.CUSTOM is the only preset that receives an explicit statusColor.
        applyStatusBar(Style.CUSTOM, titleBar, isDarkFont, statusColor)
    }

    /**
     * 看不见titleBar
     */
    protected open fun showStatusBarDarkCompat(statusBar: View) {
        // Unlike the helpers above, this calls ImmersionBar directly: black status bar with light
        // icons, white navigation bar with dark icons, and nothing takes effect until init() runs
        // last.
        with(ImmersionBar.with(this)) {
            statusBarColor(R.color.black)
            statusBarView(statusBar)
            statusBarDarkFont(false)
            navigationBarColor(R.color.white)
            navigationBarDarkIcon(true)
            init()
        }
    }

    protected open fun setTitleCompat(titleBar: TitleBar, title: String?) {
        // Both setTitleCompat overloads apply the same colour and 18sp size, so a change to the
        // title look must be made in both.
        titleBar.setTitle(title)
            .setTitleColor(R.color.app_main_text_color_90.toColorInt())
            .setTitleSize(TypedValue.COMPLEX_UNIT_SP, 18f)
    }

    @JvmName("setTitleOf")
    protected fun TitleBar.setTitleCompat(title: String?) = setTitleCompat(this, title)

    protected open fun setTitleCompat(titleBar: TitleBar, title: Int) {
        titleBar.setTitle(title)
            .setTitleColor(R.color.app_main_text_color_90.toColorInt())
            .setTitleSize(TypedValue.COMPLEX_UNIT_SP, 18f)
    }

    fun isSystemInDarkTheme() : Boolean {
        // Masking uiMode keeps only the night bits, so the check ignores the UI type bits held in
        // the same field.
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            // Only ACTION_DOWN is checked, so the keyboard closes at the start of a tap outside
            // the field; the event is still dispatched afterwards, so the tapped view receives it
            // too.
            if (ev.action == MotionEvent.ACTION_DOWN) {
                currentFocus?.let {
                    if (isShouldHideKeyboard(it, ev)) {
                        it.clearFocus()
                        hideKeyboard(it.windowToken)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isShouldHideKeyboard(v: View, event: MotionEvent?): Boolean {
        event ?: return false
        if (v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.height
            val right = left + v.width
            // Raw coordinates match getLocationOnScreen, and a touch exactly on an edge counts as
            // outside; e.g. a field at left 100 with width 200 treats rawX 300 as outside and 299
            // as inside.
            return (event.rawX <= left || event.rawX >= right || event.rawY <= top || event.rawY >= bottom)
        }
        // A focused view that is not an EditText never triggers hiding.
        return false
    }

    private fun hideKeyboard(token: IBinder?) {
        // A null token, as for a view not attached to a window, skips the call.
        token?.let {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
