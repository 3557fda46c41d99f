/*
 * Keeps the recently used services as one JSON list in a per-tenant MMKV instance.
 * putServiceRecord reads the list, moves the item to the front and writes it back.
 */
package com.welmenia.media.service

import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.service.model.ServiceItemModel

/**
 * 最近使用的服务（按租户保存）：最近点的在前，同一服务只留一次，最多 MAX_RECORD 项
 */
object ServiceHelper {

    private const val MAX_RECORD = 4

    private val mmkv: MMKV
        get() = MMKV.mmkvWithID("service_${GlobalConfig.curTenant}")

    val serviceRecord: List<ServiceItemModel>?
        get() = mmkv.decodeString("serviceRecord")?.let {
            // TypeToken keeps the element type that generics erase at runtime.
            GsonUtils.fromJson<List<ServiceItemModel>>(it, object : TypeToken<List<ServiceItemModel>>() {}.type)
        }

    fun putServiceRecord(item: ServiceItemModel) {
        // An item counts as the same service only if both id and name match.
        val record = serviceRecord.orEmpty().filterNot { it.id == item.id && it.name == item.name }
        // Stored [A, B, C, D] plus E becomes [E, A, B, C]; putting C instead gives [C, A, B, D].
        mmkv.encode("serviceRecord", GsonUtils.toJson((listOf(item) + record).take(MAX_RECORD)))
    }
}
