package com.welmenia.media.calendar

/**
 * One day of a [CalendarView] (month from 1), marked with [scheme] in [schemeColor]. Its string
 * form, e.g. "20240105", is the key of the day in [CalendarView.setSchemeDate].
 */
class Calendar {
    var year = 0
    var month = 0
    var day = 0
    var schemeColor = 0
    var scheme: String? = null

    /**
     * Month and day take two digits each. For example, year 2024, month 12, day 31 gives 20241231.
     */
    override fun toString(): String = (year * 10000 + month * 100 + day).toString()
}
