/*
 * Turns raw server strings into display text: counts into plain numbers or 万/亿 units, timestamps
 * into relative phrases, second counts into clock durations, and HTML into Spanned. Each formatter
 * is a lambda with a nullable String receiver, so it can be invoked as value.formatX() even on
 * null. formatNumberFormVideo and formatRead build on formatNumberHandle, which relies on
 * oneDecimal for rounding.
 */
package com.welmenia.media.style.extensions

import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 数量的显示：0 或不是数字时为空，上万以“万”、上亿以“亿”计，如 12345 → 1.2万
 */
val formatNumberHandle: String?.() -> String = {
    val number = this?.trim()?.toLongOrNull() ?: 0L
    when {
        // Null, blank, non-numeric and negative input all become 0 or less, so each yields an
        // empty string.
        number <= 0L -> ""
        number < 10_000L -> number.toString()
        // 12345 gives 1.2345, printed as 1.2 and shown as 1.2万. 10000 prints 1.0, which oneDecimal
        // trims to 1万.
        number < 100_000_000L -> "${oneDecimal(number / 10_000.0)}万"
        else -> "${oneDecimal(number / 100_000_000.0)}亿"
    }
}

/** 视频卡片上的数量：0 也显示 */
val formatNumberFormVideo: String?.() -> String = { formatNumberHandle().ifEmpty { "0" } }

/** 阅读数，如 12345 → 1.2万阅读 */
val formatRead: String?.() -> String = { "${formatNumberFormVideo()}阅读" }

/**
 * 发布时间的显示：一分钟内“刚刚”，一小时内“n分钟前”，当天“n小时前”，昨天“昨天 HH:mm”，
 * 今年“MM-dd”，更早“yyyy-MM-dd”；不是 yyyy-MM-dd HH:mm[:ss] 的原样返回
 */
val formatTime: String?.() -> String? = {
    val time = this?.trim()
    val date = time?.let { text ->
        listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm").firstNotNullOfOrNull {
            // Patterns are tried with seconds first, and isLenient false rejects out-of-range
            // fields. A ParseException from either attempt becomes null, so the next pattern or
            // the raw-text fallback is used.
            runCatching { SimpleDateFormat(it, Locale.CHINA).apply { isLenient = false }.parse(text) }.getOrNull()
        }
    }
    if (date == null) {
        // Unparseable text, including blank input, is returned trimmed, and null stays null.
        time
    } else {
        // Counts whole minutes elapsed, truncated. A timestamp in the future gives a negative
        // count and lands in the first branch.
        val minutes = (System.currentTimeMillis() - date.time) / 60_000
        val then = Calendar.getInstance().apply { this.time = date }
        val today = Calendar.getInstance()
        // A day-of-year difference only means something within one year, so each use below is
        // guarded by sameYear.
        val days = today.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR)
        val sameYear = today.get(Calendar.YEAR) == then.get(Calendar.YEAR)
        when {
            minutes < 1 -> "刚刚"
            minutes < 60 -> "${minutes}分钟前"
            // Minutes are checked first, so a post under an hour old reads as minutes even across
            // midnight. Here, 150 minutes shows as 2小时前.
            sameYear && days == 0 -> "${minutes / 60}小时前"
            sameYear && days == 1 -> "昨天 ${SimpleDateFormat("HH:mm", Locale.CHINA).format(date)}"
            sameYear -> SimpleDateFormat("MM-dd", Locale.CHINA).format(date)
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)
        }
    }
}

/** 视频时长（秒）显示为 mm:ss 或 h:mm:ss；不是秒数的原样返回 */
val formatVideoTime: String?.() -> String = {
    val seconds = this?.trim()?.toLongOrNull()
    when {
        // Null becomes empty text. Non-numeric text, such as an already formatted 01:15, passes
        // through unchanged.
        seconds == null -> this ?: ""
        // 3725 seconds becomes 1:02:05; shorter durations take the branch below, so 75 becomes
        // 01:15.
        seconds >= 3600 -> String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
        else -> String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}

/** 是否显示时长角标：有时长且不为 0 */
val isViewVideoTime: String?.() -> Boolean = { !isNullOrBlank() && this.trim() != "0" }

/** 服务端带颜色标记的文字（HTML）转为可显示的文字 */
fun String?.htmlColorString(): Spanned = HtmlCompat.fromHtml(this ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * Locale.US fixes the decimal separator as a dot, which the removeSuffix check depends on.
 */
private fun oneDecimal(value: Double): String =
    String.format(Locale.US, "%.1f", value).removeSuffix(".0")
