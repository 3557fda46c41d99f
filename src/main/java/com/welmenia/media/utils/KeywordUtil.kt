/*
 * Colors every case-insensitive match of a keyword in a text.
 */
package com.welmenia.media.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * 关键词高亮
 */
object KeywordUtil {

    /** 文字中每一处关键词（不分大小写）显示为 color */
    fun getColorString(text: String?, keyword: String?, color: Int): CharSequence {
        val spannable = SpannableString(text.orEmpty())
        // An empty keyword would match at index 0 with zero length and loop forever.
        if (keyword.isNullOrEmpty()) return spannable
        var start = spannable.indexOf(keyword, ignoreCase = true)
        while (start >= 0) {
            spannable.setSpan(ForegroundColorSpan(color), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Searching from the end of the last match avoids overlaps: in aaaa, aa colors 0–2 and
            // 2–4.
            start = spannable.indexOf(keyword, start + keyword.length, ignoreCase = true)
        }
        return spannable
    }
}
