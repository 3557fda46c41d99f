/*
 * onMeasure gives each visible child its full natural height and sums the heights into
 * contentHeight. onLayout stacks the children from the top padding, and the layout's own scrollY
 * then moves them all together. Drags, flings, relayout and scrollToChild all pass through the
 * overridden scrollTo, which keeps scrollY in 0..maxScroll.
 */
package com.tornerex.widget.consecutivescrollerlayout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.OverScroller
import kotlin.math.abs

/**
 * Stacks its children top to bottom at their full heights and scrolls them as one page, so a web
 * page and the comment list under it read as one.
 */
class ConsecutiveScrollerLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val scroller = OverScroller(context)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var velocityTracker: VelocityTracker? = null
    private var lastY = 0f
    private var dragging = false
    private var contentHeight = 0

    /**
     * Content height minus view height, never negative: 3000 of content in a 1000-high view
     * scrolls up to 2000, and shorter content cannot scroll.
     */
    private val maxScroll get() = (contentHeight - height).coerceAtLeast(0)

    /** Scrolls so that [child] starts at the top (as far as the content allows). */
    fun scrollToChild(child: View) {
        // Stops a running fling so computeScroll does not carry the view away again.
        scroller.forceFinished(true)
        scrollTo(0, child.top)
    }

    /**
     * Ignores x and clamps y, so scrollTo(0, 2500) with maxScroll 2000 lands at 2000.
     * View.scrollBy calls scrollTo, so drags are clamped too.
     */
    override fun scrollTo(x: Int, y: Int) = super.scrollTo(0, y.coerceIn(0, maxScroll))

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        contentHeight = paddingTop + paddingBottom
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams
            val childWidth = if (lp.width >= 0) MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
            else MeasureSpec.makeMeasureSpec(width - paddingLeft - paddingRight, MeasureSpec.EXACTLY)
            // A non-fixed height (MATCH_PARENT -1 or WRAP_CONTENT -2) is measured UNSPECIFIED, so
            // the child reports its whole content height instead of being cut to the viewport.
            val childHeight = if (lp.height >= 0) MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
            else MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            child.measure(childWidth, childHeight)
            contentHeight += child.measuredHeight
        }
        // Under an AT_MOST limit, resolveSize takes the smaller of content and limit, which turns
        // the rest of the content into scroll range.
        setMeasuredDimension(width, resolveSize(contentHeight, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = paddingTop
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            child.layout(paddingLeft, top, paddingLeft + child.measuredWidth, top + child.measuredHeight)
            top += child.measuredHeight
        }
        // Re-clamps the offset, since contentHeight or height may have shrunk since the last pass.
        scrollTo(0, scrollY)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = ev.y
                // A touch during a fling stops the fling and counts as a drag at once.
                dragging = !scroller.isFinished
                scroller.forceFinished(true)
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.y - lastY) > touchSlop) {
                dragging = true
                // Resets lastY to the crossing point so the first drag step does not jump by the
                // slop.
                lastY = ev.y
            }
        }
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastY = ev.y
            MotionEvent.ACTION_MOVE -> {
                scrollBy(0, (lastY - ev.y).toInt())
                lastY = ev.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracker.computeCurrentVelocity(1000)
                // Velocity is in pixels per second. It is negated because content moves against
                // the finger.
                scroller.fling(0, scrollY, 0, -tracker.yVelocity.toInt(), 0, 0, 0, maxScroll)
                postInvalidateOnAnimation()
                tracker.recycle()
                velocityTracker = null
                dragging = false
            }
        }
        // Consumes every event, DOWN included, so the rest of the gesture keeps arriving here.
        return true
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.currY)
            postInvalidateOnAnimation()
        }
    }
}
