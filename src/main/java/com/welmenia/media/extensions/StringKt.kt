/*
 * Small helpers for strings: resource lookup, minimal URL escaping, trimming from the end,
 * ellipsizing, time formatting and extracting a file name from a path.
 */
package com.welmenia.media.extensions

import com.blankj.utilcode.util.StringUtils

// ---------------------------------------------------------- Text utilities -------------------------------------

/** 字符串资源的文字；可写作 id.toText() 或 toText(id) */
val toText: Int.() -> String = { StringUtils.getString(this) }

fun emptyString(): String = ""

/**
 * Escapes only spaces and plus signs, so other reserved characters pass through; "a b+c" becomes
 * "a%20b%2Bc".
 */
fun String.urlEncode(): String = this.replace(" ", "%20").replace("+", "%2B")

/**
 * Drops trailing characters matching [predicate], together with the last character that doesn't match.
 * Returns an empty string if every character matches.
 */
fun String.dropLastWhileCompat(predicate: (Char) -> Boolean): String {
    for (index in lastIndex downTo 0) {
        if (!predicate(this[index])) {
            return substring(0, index)
        }
    }
    return ""
}

@Suppress("unused")
fun String?.isUrl(): Boolean {
    if (isNullOrEmpty()) return false
    return try {
        startsWith("http") || startsWith("https")
    } catch (e: NullPointerException) {
        false
    }
}

/**
 * The limit counts characters before the ellipsis: "abcdef" with 3 gives "abc…", four characters
 * in all; null and empty input come back unchanged.
 */
fun String?.substringEllipsizeEnd(length: Int): String? {
    if (isNullOrEmpty()) return this
    return if (this.length > length) {
        this.substring(0, length) + Typography.ellipsis
    } else this
}

/**
 * Treats the receiver as milliseconds: 3,725,000 gives "1:02:05" and 65,000 gives "01:05". Hours
 * appear only when non-zero and are not padded.
 */
fun Long.formatTimeString():String {
    val hour: Int = (this / (60 * 60 * 1000)).toInt()
    val minute = (this % (60 * 60 * 1000) / (60 * 1000)).toInt()
    val second = this % (60 * 1000) / 1000
    return StringBuilder().apply {
        if (hour > 0) {
            append("${hour}:")
        }
        if (minute < 10) append("0")
        append("${minute}:")
        if (second < 10) append("0")
        append(second)
    }.toString()
}

private const val emptyJson = "{}"

fun getEmptyJson() = emptyJson

/**
 * 地址中的文件名（去掉查询参数），没有时为 null
 */
fun String.toFilename(): String? = substringBefore('?').substringAfterLast('/').takeIf { it.isNotEmpty() }
