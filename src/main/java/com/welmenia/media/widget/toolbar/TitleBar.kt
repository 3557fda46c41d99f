/*
 * Builds a fixed 48 dp bar in code from three child views: a back icon pinned to the start, a
 * one-line title centred in the bar, and a right text action pinned to the end that stays hidden
 * until it gets text. The title and right text are read from the TitleBar styleable when the bar
 * is created. After that, the setters change the same child views and return the bar, so calls can
 * be chained.
 */
package com.welmenia.media.widget.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welmenia.media.basiclib.R

/** Title bar: back icon on the left, title in the middle, an optional text action on the right. */
class TitleBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Converts dp to pixels; at a density of 1.5, the 48 dp height below becomes 72 px and the 16
     * dp padding becomes 24 px, each truncated by toInt().
     */
    private val density = resources.displayMetrics.density
    private val back = ImageView(context).apply {
        setImageResource(R.drawable.widget_ic_back)
        scaleType = ImageView.ScaleType.CENTER
    }
    private val title = TextView(context).apply {
        textSize = 18f
        maxLines = 1
    }
    private val right = TextView(context).apply {
        textSize = 15f
        // GONE takes no space and gets no taps, so the end of the bar is empty until the
        // rightTitle attribute or setRightTitle gives this view text.
        visibility = View.GONE
        val padding = (16 * density).toInt()
        setPadding(padding, 0, padding, 0)
        gravity = Gravity.CENTER
    }

    init {
        // The bar's minimum height and the back icon's square size share the same 48 dp value, so
        // the icon fills the bar's height.
        minimumHeight = (48 * density).toInt()
        val height = (48 * density).toInt()
        addView(back, LayoutParams(height, height, Gravity.START or Gravity.CENTER_VERTICAL))
        // Gravity.CENTER centres the title across the whole bar's width, whatever the widths of
        // the back icon and the right text.
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(right, LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END or Gravity.CENTER_VERTICAL))
        // Runs after the children are added because it writes into them. The typed array must be
        // recycled once it has been read. A missing title attribute gives null, which leaves the
        // title empty.
        context.obtainStyledAttributes(attrs, R.styleable.TitleBar).apply {
            title.text = getString(R.styleable.TitleBar_title)
            // The right view turns visible only when the attribute is present.
            getString(R.styleable.TitleBar_rightTitle)?.let {
                right.text = it
                right.visibility = View.VISIBLE
            }
            recycle()
        }
    }

    fun setTitle(text: CharSequence?): TitleBar = apply { title.text = text }

    fun setTitle(@StringRes text: Int): TitleBar = apply { title.setText(text) }

    fun setTitleColor(color: Int): TitleBar = apply { title.setTextColor(color) }

    fun setTitleSize(unit: Int, size: Float): TitleBar = apply { title.setTextSize(unit, size) }

    fun setLeftIcon(@DrawableRes icon: Int): TitleBar = apply { back.setImageResource(icon) }

    /**
     * Setting the right text also shows the view, so callers need no separate visibility call.
     */
    fun setRightTitle(@StringRes text: Int): TitleBar = apply {
        right.setText(text)
        right.visibility = View.VISIBLE
    }

    fun setRightColor(color: Int): TitleBar = apply { right.setTextColor(color) }

    /**
     * The listener receives the tapped child view, the back icon here and the right text below.
     */
    fun setOnBackListener(listener: (View) -> Unit): TitleBar = apply { back.setOnClickListener(listener) }

    fun setOnRightListener(listener: (View) -> Unit): TitleBar = apply { right.setOnClickListener(listener) }
}
