/*
 * Stores per-tenant UI and playback settings in an MMKV instance whose id ends with
 * GlobalConfig.curTenant, so each tenant keeps its own values. Every property reads or writes
 * straight through. clear wipes only the listed keys, and only in the store of the tenant current
 * at call time.
 */
package com.welmenia.media.persistence

import com.tencent.mmkv.MMKV
import com.welmenia.media.enums.MusicPlayType
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.utils.MMKVHelper

/**
 * 按租户保存的界面设置：底部导航与模板、界面风格、音频播放状态
 */
object MMKVTenantOwner {

    /**
     * A getter rather than a stored field, so the tenant is looked up on each access. After a
     * tenant switch, reads and writes go to the new tenant's store.
     */
    private val mmkv: MMKV
        get() = MMKV.mmkvWithID("tenant_owner_${GlobalConfig.curTenant}")

    /**
     * Must list every key the properties below use, or clear leaves that key behind.
     */
    private val keys = arrayOf("preferences_bottom", "templateModel", "bottom_navigate_id", "uiStyle", "playType", "playingAtMusicId", "playAlbum")

    /** 底部导航（JSON） */
    var preferences_bottom: String?
        get() = mmkv.decodeString("preferences_bottom")
        set(value) {
            mmkv.encode("preferences_bottom", value)
        }

    /** 可选的底部导航模板（JSON） */
    var templateModel: String?
        get() = mmkv.decodeString("templateModel")
        set(value) {
            mmkv.encode("templateModel", value)
        }

    /** 选用的模板 */
    var bottom_navigate_id: String?
        get() = mmkv.decodeString("bottom_navigate_id")
        set(value) {
            mmkv.encode("bottom_navigate_id", value)
        }

    /** 界面风格：1 标准，2 大字 */
    var uiStyle: Int
        get() = mmkv.decodeInt("uiStyle", 1)
        set(value) {
            mmkv.encode("uiStyle", value)
        }

    /** 播放类型：0 未播放，1 音频，2 广播 */
    var playType: Int
        get() = mmkv.decodeInt("playType", MusicPlayType.UNKNOWN)
        set(value) {
            mmkv.encode("playType", value)
        }

    var playingAtMusicId: String?
        get() = mmkv.decodeString("playingAtMusicId")
        set(value) {
            mmkv.encode("playingAtMusicId", value)
        }

    /** 正在按专辑播放 */
    var playAlbum: Boolean
        get() = mmkv.decodeBool("playAlbum", false)
        set(value) {
            mmkv.encode("playAlbum", value)
        }

    /** 记下搜索词，最新的在前（与 MMKVHelper 的搜索记录是同一份） */
    fun setSearchRecords(records: List<String>) {
        // Walks records from last to first, so the first item of records is the last one put.
        records.asReversed().forEach { MMKVHelper.getInstance().putSearchRecord(it) }
    }

    fun clear() {
        mmkv.removeValuesForKeys(keys)
    }
}
