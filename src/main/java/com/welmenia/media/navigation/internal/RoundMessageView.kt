/*
 * Draws a red oval badge over a tab, either as a count or as an empty dot. It starts hidden. Each
 * setter resizes the same text view and sets the visibility, so the last call decides which look
 * shows.
 */
package com.welmenia.media.navigation.internal

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/** The badge on a tab: a red dot, or a red circle with the unread count. */
class RoundMessageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val badge = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 10f
        setTextColor(Color.WHITE)
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.RED)
        }
    }
    /**
     * The dot diameter of 8dp in pixels. Counts use twice this as their minimum size: 16px at
     * density 1, and 48px at density 3.
     */
    private val dot = (8 * resources.displayMetrics.density).toInt()

    init {
        addView(badge, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        visibility = GONE
    }

    /** 0 hides the badge; more than 99 shows "99+". */
    fun setMessageNumber(number: Int) {
        // Text is set even for 0 or a negative number, but the view is hidden in that case.
        badge.text = if (number > 99) "99+" else number.toString()
        badge.minWidth = dot * 2
        badge.minHeight = dot * 2
        visibility = if (number > 0) VISIBLE else GONE
    }

    fun setHasMessage(hasMessage: Boolean) {
        // With the text cleared, the one-dot minimum size alone decides the badge size.
        badge.text = ""
        badge.minWidth = dot
        badge.minHeight = dot
        visibility = if (hasMessage) VISIBLE else GONE
    }
}
