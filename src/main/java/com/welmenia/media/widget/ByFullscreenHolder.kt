package com.welmenia.media.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.widget.FrameLayout

/** Black full-screen holder for a web page's video; it keeps touches from reaching the page below. */
class ByFullscreenHolder(context: Context) : FrameLayout(context) {

    /**
     * The black fills the area the video leaves uncovered.
     */
    init {
        setBackgroundColor(Color.BLACK)
    }

    /**
     * Returning true consumes every touch.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = true
}
