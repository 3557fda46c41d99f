package com.welmenia.media.center.model

/**
 * 个人中心的配置：客服电话与开启的功能
 */
data class MinePageModel(
    val phone: String? = null,
    val personalFunctionList: List<PersonalModel>? = null,
)
