package com.welmenia.media.extensions

/**
 * 取前 n 个，n 超出长度时取全部
 */
fun <T> List<T>.takeCompat(n: Int): List<T> = if (n >= size) this else subList(0, n)

/**
 * Always a new list, so later changes do not reach the source collection.
 */
fun <T> Collection<T>.toArrayList(): ArrayList<T> = ArrayList(this)
