/*
 * Click, double-tap and padding helpers; each throttle keeps its last-click time inside its own
 * listener.
 */
package com.welmenia.media.extensions

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils

/**
 * 防抖点击：interval 毫秒内的再次点击被忽略
 */
fun View.throttleClick(interval: Long = 500, block: View.() -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // With 500 ms, taps at 0, 300 and 600 ms run block at 0 and 600.
        if (now - lastClick >= interval) {
            lastClick = now
            block()
        }
    }
}

/**
 * 多个 View 共用一个防抖点击
 */
fun throttleClick(vararg views: View, interval: Long = 500, block: View.() -> Unit) {
    // Each view gets its own timer, so taps on different views are throttled separately.
    views.forEach { it.throttleClick(interval, block) }
}

/**
 * 顶部让出状态栏的高度
 */
fun View.setSystemPadding() {
    // Adds to the current top padding, so each call adds the status bar height again.
    setPadding(paddingLeft, paddingTop + BarUtils.getStatusBarHeight(), paddingRight, paddingBottom)
}

/**
 * 双击：两次点击在系统的双击间隔内
 */
fun View.onDoubleClick(block: View.() -> Unit) {
    val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down lets the detector see the whole gesture; the touch listener then
        // consumes it, so the view's click listener does not fire.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onDoubleTap(e: MotionEvent): Boolean {
            block()
            return true
        }
    })
    setOnTouchListener { _, event -> detector.onTouchEvent(event) }
}

/**
 * 收起软键盘
 */
fun View.hideSoftInput() = KeyboardUtils.hideSoftInput(this)
