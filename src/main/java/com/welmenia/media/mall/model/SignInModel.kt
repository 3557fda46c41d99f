package com.welmenia.media.mall.model

/**
 * 本月的签到情况：signDays 为已签到的日期（几号），number 为每次签到所得的积分
 */
data class SignInModel(
    val signDays: List<Int> = emptyList(),
    val number: Int = 0,
)
