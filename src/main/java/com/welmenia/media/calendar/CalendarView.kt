/*
 * Lays out rows of seven TextViews under this vertical LinearLayout for the month of the date
 * captured at construction. Every setter stores its value and then calls render, which removes all
 * child views and rebuilds the grid, so settings take effect at once and can be given in any
 * order. render walks one Calendar cursor across all rows, one day per cell. For each cell,
 * dayView chooses the style from the current colors, the only-current flag and the scheme map.
 */
package com.welmenia.media.calendar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Month grid of the current month, weeks from Sunday, one text per day. Today is drawn selected;
 * the days given to [setSchemeDate] are marked with a ring. Unless [setOnlyCurrentMode] was
 * called, the first and last weeks are filled with the days of the months around.
 */
class CalendarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Captured once, when the view is built. The three getters below read this snapshot, not the
     * clock.
     */
    private val today = java.util.Calendar.getInstance()
    val curYear get() = today.get(java.util.Calendar.YEAR)
    /**
     * Calendar.MONTH counts from 0, so adding 1 makes January 1, matching the scheme keys.
     */
    val curMonth get() = today.get(java.util.Calendar.MONTH) + 1
    val curDay get() = today.get(java.util.Calendar.DAY_OF_MONTH)

    private var onlyCurrent = false
    private var selectedColor = Color.parseColor("#FFE53935")
    private var selectedTextColor = Color.WHITE
    private var schemeColor = Color.parseColor("#FFE53935")
    private var schemeTextColor = Color.parseColor("#FFE53935")
    /**
     * Keyed by strings such as "20240105", built in dayView the same way Calendar.toString builds
     * them.
     */
    private var schemes: Map<String, Calendar> = emptyMap()

    init {
        orientation = VERTICAL
        render()
    }

    /**
     * There is no setter that turns this mode off again.
     */
    fun setOnlyCurrentMode() {
        onlyCurrent = true
        render()
    }

    fun setSelectedColor(selectedThemeColor: Int, selectedTextColor: Int, selectedLunarTextColor: Int) {
        selectedColor = selectedThemeColor
        this.selectedTextColor = selectedTextColor
        render()
    }

    fun setSchemeColor(schemeColor: Int, schemeTextColor: Int, schemeLunarTextColor: Int) {
        this.schemeColor = schemeColor
        this.schemeTextColor = schemeTextColor
        render()
    }

    fun setSchemeDate(schemes: Map<String, Calendar>) {
        this.schemes = schemes
        render()
    }

    private fun render() {
        // Without this, each repeated setter call would append a second grid under the first.
        removeAllViews()
        // clear() resets every field before the date is set, so time-of-day values from
        // getInstance do not carry over.
        val first = java.util.Calendar.getInstance().apply {
            clear()
            set(curYear, curMonth - 1, 1)
        }
        // Number of cells before the 1st: DAY_OF_WEEK gives Sunday as 1. For example, a month
        // starting on Wednesday (4) gives 3.
        val lead = first.get(java.util.Calendar.DAY_OF_WEEK) - 1
        val days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
        val cell = java.util.Calendar.getInstance().apply {
            time = first.time
            // The cursor starts on the Sunday of the first row, which may fall in the previous
            // month.
            add(java.util.Calendar.DAY_OF_MONTH, -lead)
        }
        val size = (36 * resources.displayMetrics.density).toInt()
        // Rounds (lead + days) up to whole weeks. With lead 3 and 31 days, 40/7 gives 5 rows; with
        // lead 0 and 28 days, 34/7 gives 4.
        repeat((lead + days + 6) / 7) {
            val week = LinearLayout(context)
            repeat(7) {
                val inMonth = cell.get(java.util.Calendar.MONTH) == first.get(java.util.Calendar.MONTH)
                week.addView(dayView(cell, inMonth), LayoutParams(0, size, 1f))
                // The cursor keeps running across row breaks, so the last row continues into the
                // next month.
                cell.add(java.util.Calendar.DAY_OF_MONTH, 1)
            }
            addView(week)
        }
    }

    private fun dayView(date: java.util.Calendar, inMonth: Boolean) = TextView(context).apply {
        gravity = Gravity.CENTER
        val day = date.get(java.util.Calendar.DAY_OF_MONTH)
        // Days outside the month are gray and never get the today or scheme style; in only-current
        // mode they are blank but still take space.
        if (!inMonth) {
            if (!onlyCurrent) text = day.toString()
            setTextColor(Color.LTGRAY)
            return@apply
        }
        text = day.toString()
        val key = (curYear * 10000 + curMonth * 100 + day).toString()
        val mark = schemes[key]
        when {
            // Today takes precedence, so a scheme day that is today gets the filled oval and no
            // ring.
            day == curDay -> {
                setTextColor(selectedTextColor)
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(selectedColor)
                }
            }
            mark != null -> {
                setTextColor(schemeTextColor)
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    // The ring is 2dp wide. A per-day schemeColor of 0 falls back to the view-wide
                    // schemeColor.
                    setStroke((2 * resources.displayMetrics.density).toInt(), if (mark.schemeColor != 0) mark.schemeColor else schemeColor)
                }
            }
            else -> setTextColor(Color.DKGRAY)
        }
    }
}
