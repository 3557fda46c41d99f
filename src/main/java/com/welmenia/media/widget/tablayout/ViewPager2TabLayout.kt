/*
 * Keeps one equal-weight TextView per title and paints the indicator in dispatchDraw under the
 * child at currentTab. The currentTab setter is the single sync point: it recolours the tabs,
 * moves the bound pager and redraws. The pager's callback writes back into currentTab.
 */
package com.welmenia.media.widget.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.welmenia.media.widget.tablayout.listener.CustomTabEntity
import com.welmenia.media.widget.tablayout.listener.OnTabSelectListener

/**
 * A row of equal-width text tabs with a line under the current one. The tabs come from a
 * ViewPager2 and its titles, which then follow each other, or from data alone.
 */
class ViewPager2TabLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFE53935") }
    private var textSelectColor = Color.parseColor("#FFE53935")
    private val textUnselectColor = Color.parseColor("#FF616161")
    private var listener: OnTabSelectListener? = null
    private var viewPager: ViewPager2? = null
    /**
     * A swipe updates currentTab. The setter then finds the pager already on that item and does
     * not call setCurrentItem again, so there is no loop.
     */
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentTab = position
        }
    }

    /** Index of the selected tab; setting it also moves the pager. */
    var currentTab = 0
        set(value) {
            field = value
            for (i in 0 until childCount) (getChildAt(i) as TextView).setTextColor(if (i == value) textSelectColor else textUnselectColor)
            // Jumps without animation, and only when the pager is elsewhere, e.g. a click on tab 2
            // while the pager shows 0.
            viewPager?.let { if (it.currentItem != value) it.setCurrentItem(value, false) }
            invalidate()
        }

    init {
        orientation = HORIZONTAL
        setWillNotDraw(false)
    }

    fun setViewPager(pager: ViewPager2, titles: Array<out String?>) {
        viewPager?.unregisterOnPageChangeCallback(pageCallback)
        viewPager = pager
        setTitles(titles.toList())
        pager.registerOnPageChangeCallback(pageCallback)
        currentTab = pager.currentItem
    }

    fun setTabData(tabs: ArrayList<CustomTabEntity>) {
        setTitles(tabs.map { it.tabTitle })
        // Clamps the old index into the new tab count, e.g. index 4 with 3 tabs becomes 2. An
        // empty list gives 0.
        currentTab = currentTab.coerceIn(0, (tabs.size - 1).coerceAtLeast(0))
    }

    /** Selects a tab without telling the listener. */
    fun setInitCurrentTab(index: Int) {
        currentTab = index
    }

    fun setIndicatorColor(color: Int) {
        indicatorPaint.color = color
        invalidate()
    }

    fun setTextSelectColor(color: Int) {
        textSelectColor = color
        // Reassigning the same index reruns the setter, so the tabs pick up the new colour.
        currentTab = currentTab
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener) {
        this.listener = listener
    }

    private fun setTitles(titles: List<String?>) {
        removeAllViews()
        titles.forEachIndexed { index, title ->
            addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                val padding = (10 * density).toInt()
                setPadding(padding, padding, padding, padding)
                setOnClickListener {
                    // A click on the current tab only reports a reselect; the selection stays the
                    // same.
                    if (index == currentTab) {
                        listener?.onTabReselect(index)
                    } else {
                        currentTab = index
                        listener?.onTabSelect(index)
                    }
                }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // getChildAt returns null for an index outside the children, e.g. before any titles are
        // set, and then nothing is drawn.
        val tab = getChildAt(currentTab) ?: return
        val lineWidth = tab.width / 3f
        // The line is a third of the tab width, centred and 2 dp high: a 120 px tab gives a 40 px
        // line starting 40 px in.
        val left = tab.left + (tab.width - lineWidth) / 2
        canvas.drawRect(left, height - 2 * density, left + lineWidth, height.toFloat(), indicatorPaint)
    }
}
