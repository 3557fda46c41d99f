// Stand-in for the Sobey data platform's tracker (an analytics service, not run here): each event is only written to the log.
package com.welmenia.media.style.utils.sobey

import android.app.Application
import com.blankj.utilcode.util.LogUtils

/**
 * 数据平台统计：页面、搜索、点赞、收藏、播放与直播的事件
 */
class TrackerManager private constructor() {

    /**
     * Init events log the application's package name after the event name.
     */
    fun initTracker(application: Application) = log("init", application.packageName)

    fun trackerInit(application: Application) = log("trackerInit", application.packageName)

    fun trackerForeground() = log("foreground")

    fun registerAppLifeCycle() = log("registerAppLifeCycle")

    fun release() = log("release")

    fun trackerLogout() = log("logout")

    fun trackerStartPageVisitEvent(id: String?, name: String?) = log("pageVisit", id, name)

    fun trackerSearch(keyword: String?) = log("search", keyword)

    /**
     * The argument order differs: like logs isLike before contentType, while collect logs
     * contentType before isCollect.
     */
    fun trackerLike(contentId: String?, sourceName: String?, isLike: Boolean, contentType: Int) =
        log("like", contentId, sourceName, isLike, contentType)

    fun trackerCollect(contentId: String?, sourceName: String?, contentType: Int, isCollect: Boolean) =
        log("collect", contentId, sourceName, contentType, isCollect)

    fun trackerVideoPlayer(id: String?, title: String?, duration: Int, isEnd: Boolean) =
        log("video", id, title, duration, isEnd)

    /**
     * Start events for TV and live log the id, title and type; the matching stop events log only
     * the id.
     */
    fun trackerStartTV(id: String?, title: String?, type: Int) = log("startTV", id, title, type)

    fun trackerStopTV(id: String?) = log("stopTV", id)

    fun trackerStartLive(id: String?, title: String?, type: Int) = log("startLive", id, title, type)

    fun trackerStopLive(id: String?) = log("stopLive", id)

    /**
     * Each public method passes its event name and its arguments, in parameter order, to
     * LogUtils.dTag under TAG, with nulls passed through as they are.
     */
    private fun log(event: String, vararg values: Any?) = LogUtils.dTag(TAG, event, *values)

    companion object {

        private const val TAG = "tracker"

        // Created eagerly. @JvmField and @JvmStatic let Java read instance or call getInstance,
        // and both give the same object.
        @JvmField
        val instance = TrackerManager()

        @JvmStatic
        fun getInstance(): TrackerManager = instance
    }
}
