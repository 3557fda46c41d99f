/*
 * Records where each gesture goes down. On each move, it declines to intercept when horizontal
 * travel exceeds vertical, so horizontal scrollers inside keep the drag. Otherwise
 * NestedScrollView decides as usual.
 */
package com.welmenia.media.widget.scrollview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

/** Scroll view that takes over a drag only when it is more vertical than horizontal. */
class JudgeNestedScrollView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            // A move of 30 px across and 10 px down returns false. 10 px across and 30 px down, or
            // equal travel, falls through to the superclass.
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > abs(ev.y - downY)) return false
        }
        return super.onInterceptTouchEvent(ev)
    }
}
