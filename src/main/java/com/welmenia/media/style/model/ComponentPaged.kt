package com.welmenia.media.style.model

/**
 * 分页组件的请求参数：页面 code、组件与节点
 */
data class ComponentPaged(
    val componentCode: String?,
    val nodeComponentId: String?,
    val nodeId: String?,
    val sortNum: String?,
    val styleList: List<String>?,
)
