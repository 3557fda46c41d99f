package com.welmenia.media.mall.model

/**
 * 分页列表的一页：current 为页码（从 1 开始），pages 为总页数
 */
data class MallPageModel<T>(
    val records: List<T> = emptyList(),
    val current: Int = 1,
    val pages: Int = 0,
)
