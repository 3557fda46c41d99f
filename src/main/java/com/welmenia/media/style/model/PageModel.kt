package com.welmenia.media.style.model

/**
 * 分页结果：第 current 页（从 1 起）的记录，共 pages 页、total 条
 */
data class PageModel<T>(
    val records: List<T>?,
    val current: Int,
    val pages: Int,
    val total: Int,
)
