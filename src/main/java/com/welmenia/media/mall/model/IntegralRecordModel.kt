package com.welmenia.media.mall.model

/**
 * 一条积分明细：integral 为增减的积分（负数为支出）
 */
data class IntegralRecordModel(
    val title: String? = null,
    val integral: Int = 0,
    val createTime: String? = null,
)
