/*
 * Process-wide in-memory singleton; the flag starts false each time the process starts.
 */
package com.welmenia.media.utils.cache

/**
 * 播放器在本次运行中记住的选择
 */
class SamplePlayerCache private constructor() {

    /** 非 Wi-Fi 网络下已允许播放 */
    var playWithoutWifi: Boolean = false

    companion object {
        private val cache = SamplePlayerCache()

        @JvmStatic
        fun getInstance(): SamplePlayerCache = cache
    }
}
