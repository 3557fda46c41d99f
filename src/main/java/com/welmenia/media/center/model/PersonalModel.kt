package com.welmenia.media.center.model

/**
 * 个人中心的一个功能：code 为功能编码（PF01–PF12），name 为标题
 */
data class PersonalModel(
    val id: String? = null,
    val code: String = "",
    val name: String? = null,
)
