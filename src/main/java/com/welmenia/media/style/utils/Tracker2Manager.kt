// Stand-in for the second data platform's tracker (an analytics service, not run here): each event is only written to the log.
package com.welmenia.media.style.utils

import com.blankj.utilcode.util.LogUtils

/**
 * 第二数据平台统计：前后台、播放与直播的事件
 */
class Tracker2Manager private constructor() {

    fun trackerForeground() = log("foreground")

    fun registerAppLifeCycle() = log("registerAppLifeCycle")

    fun release() = log("release")

    fun trackerVideoPlayer(id: String?, title: String?, duration: Int, isEnd: Boolean) =
        log("video", id, title, duration, isEnd)

    fun trackerStopTV(id: String?) = log("stopTV", id)

    fun trackerStopLive(id: String?) = log("stopLive", id)

    /**
     * Each event is logged under the tag, with its values in call order.
     */
    private fun log(event: String, vararg values: Any?) = LogUtils.dTag(TAG, event, *values)

    companion object {

        private const val TAG = "tracker2"

        // The constructor is private. Both forms reach this one instance, including from Java.
        @JvmField
        val instance = Tracker2Manager()

        @JvmStatic
        fun getInstance(): Tracker2Manager = instance
    }
}
