/*
 * A serializable group of items; choose is declared in the class body, so equals, hashCode and
 * copy ignore it.
 */
package com.welmenia.media.service.model

import java.io.Serializable

/**
 * 一组服务（或一类联系人）。isRecord 为本地的“最近使用”组；choose 为左侧列表中选中的一组
 */
data class ServiceDataModel(
    val name: String? = null,
    var serviceEntityList: List<ServiceItemModel>? = null,
    val id: String? = null,
    val isRecord: Boolean = false,
) : Serializable {

    var choose: Boolean = false
}
