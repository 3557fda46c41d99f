// Stand-in for the "天眼" statistics platform (an analytics service, not run here): each event is only written to the log.
package com.welmenia.media.style.utils.tracker

import android.app.Application
import com.blankj.utilcode.util.LogUtils

/**
 * 天眼统计：点击、用户属性与各类播放的起止
 */
class StatisticsManager private constructor() {

    fun initTracker(application: Application, appId: String) = log("init", application.packageName, appId)

    fun registerAppLifeCycle() = log("registerAppLifeCycle")

    fun unregisterAppLifeCycle() = log("unregisterAppLifeCycle")

    fun trackerStop() = log("stop")

    /**
     * Each attribute becomes one "key=val" string, in list order, so key "a" with value 1 gives
     * "a=1"; an empty list logs only the event name.
     */
    fun trackerUserUpdate(attributes: List<AttModel>) = log("userUpdate", *attributes.map { "${it.key}=${it.`val`}" }.toTypedArray())

    fun trackerClick(
        name: String,
        contentId: String?,
        contentType: Int?,
        keyword: String? = null,
        columnId: String? = null,
        columnName: String? = null,
    ) = log("click", name, contentId, contentType, keyword, columnId, columnName)

    fun trackerKeyPositionClick(position: Int, jumpId: String?, title: String?, jumpType: String?, jumpContentType: String?) =
        log("keyPosition", position, jumpId, title, jumpType, jumpContentType)

    fun trackerStartLivePlayer(id: String?, title: String?, type: String) = log("startLive", id, title, type)

    fun trackerStopLivePlayer(id: String?, title: String?, type: String) = log("stopLive", id, title, type)

    /**
     * Overloads without a type fill in VIDEO and log through the longer form, so both forms
     * produce the same event.
     */
    fun trackerStartVideoPlayer(id: String?, title: String?, duration: Int) = trackerStartVideoPlayer(id, title, VIDEO, duration)

    fun trackerStartVideoPlayer(id: String?, title: String?, type: String, duration: Int) =
        log("startVideo", id, title, type, duration)

    fun trackerStopVideoPlayer(id: String?, title: String?, duration: Int, position: Int) =
        trackerStopVideoPlayer(id, title, VIDEO, duration, position)

    /**
     * Stop events add the playback position after the duration; start events carry only the
     * duration.
     */
    fun trackerStopVideoPlayer(id: String?, title: String?, type: String, duration: Int, position: Int) =
        log("stopVideo", id, title, type, duration, position)

    fun trackerStartMusicPlayer(id: String?, title: String?, duration: Int) = log("startMusic", id, title, duration)

    fun trackerStopMusicPlayer(id: String?, title: String?, duration: Int, position: Int) =
        log("stopMusic", id, title, duration, position)

    /**
     * Broadcast events carry neither a duration nor a position.
     */
    fun trackerStartBroadcastPlayer(id: String?, title: String?) = log("startBroadcast", id, title)

    fun trackerStopBroadcastPlayer(id: String?, title: String?) = log("stopBroadcast", id, title)

    /**
     * Forwards the event name and the arguments, in parameter order, to LogUtils.dTag under TAG.
     */
    private fun log(event: String, vararg values: Any?) = LogUtils.dTag(TAG, event, *values)

    companion object {

        private const val TAG = "statistics"

        private const val VIDEO = "视频"

        // Created eagerly. Java can read instance or call getInstance, and both give the same
        // object.
        @JvmField
        val instance = StatisticsManager()

        @JvmStatic
        fun getInstance(): StatisticsManager = instance
    }
}
