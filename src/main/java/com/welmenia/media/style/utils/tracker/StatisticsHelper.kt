/*
 * Pairs each playback start or stop with calls to two trackers: the sobey TrackerManager and
 * StatisticsManager, which receives a Chinese category label for live content. Radio, television
 * and interactive live each use matching start and stop pairs. Video start reports to both
 * trackers, while a paused video reports only to StatisticsManager. Music and broadcast events go
 * to StatisticsManager alone.
 */
package com.welmenia.media.style.utils.tracker

import com.welmenia.media.style.utils.sobey.TrackerManager

/**
 *  描述：统计辅助类
 */
object StatisticsHelper {

    /**
     * 开启电台统计
     */
    fun startRadio(id: String?, title: String?) {
        // Radio passes 29 to trackerStartTV and television passes 28, so on the sobey side the two
        // differ only by this code.
        TrackerManager.getInstance().trackerStartTV(id, title, 29)
        StatisticsManager.getInstance().trackerStartLivePlayer(
            id,
            title,
            "广播电台"
        )
    }

    /**
     * 停止电台统计
     */
    fun stopRadio(id: String?, title: String?) {
        TrackerManager.getInstance().trackerStopLive(id)
        StatisticsManager.getInstance().trackerStopLivePlayer(
            id,
            title,
            "广播电台"
        )
    }

    /**
     * 开启电视统计
     */
    fun startTelevision(id: String?, title: String?) {
        TrackerManager.getInstance().trackerStartTV(id, title, 28)
        StatisticsManager.getInstance().trackerStartLivePlayer(
            id,
            title,
            "电视直播"
        )
    }

    /**
     * 停止电视统计
     */
    fun stopTelevision(id: String?, title: String?) {
        // trackerStopTV gets an empty string when id is null; the other calls pass the id as it
        // is.
        TrackerManager.getInstance().trackerStopTV(id ?: "")
        StatisticsManager.getInstance().trackerStopLivePlayer(
            id,
            title,
            "电视直播"
        )
    }

    /**
     * 开启点播统计
     */
    fun startVideo(id: String?, title: String?, duration: Int) {
        // The flag is false here and true in stopVideoAutoCompletion; stopVideoCompletion does not
        // call TrackerManager.
        TrackerManager.getInstance().trackerVideoPlayer(id, title, duration, false)
        StatisticsManager.getInstance().trackerStartVideoPlayer(id, title, duration)
    }

    /**
     * 暂停点播统计
     */
    fun stopVideoCompletion(id: String?, title: String?, duration: Int, vDuration: Int) {
        StatisticsManager.getInstance().trackerStopVideoPlayer(id, title, duration, vDuration)
    }

    /**
     * 播放完成点播统计
     */
    fun stopVideoAutoCompletion(id: String?, title: String?, duration: Int) {
        TrackerManager.getInstance().trackerVideoPlayer(id, title, duration, true)
        // Passes duration in both of the positions that stopVideoCompletion fills with duration
        // and vDuration; for example, 300 becomes (300, 300).
        StatisticsManager.getInstance().trackerStopVideoPlayer(id, title, duration, duration)
    }

    /**
     * 开启互动直播统计
     */
    fun startLive(id: String?, title: String?) {
        // Interactive live passes 3 to trackerStartLive and stops through trackerStopLive, the
        // same stop call that radio uses.
        TrackerManager.getInstance().trackerStartLive(id, title, 3)
        StatisticsManager.getInstance().trackerStartLivePlayer(
            id,
            title,
            "互动直播"
        )
    }

    /**
     * 停止互动直播统计
     */
    fun stopLive(id: String?, title: String?) {
        TrackerManager.getInstance().trackerStopLive(id)
        StatisticsManager.getInstance().trackerStopLivePlayer(
            id,
            title,
            "互动直播"
        )
    }

    /**
     * 开始音乐播放统计
     */
    fun startMusicPlayer(id: String?, title: String?, duration: Int) {
        // Music and broadcast events skip TrackerManager and reach only StatisticsManager.
        StatisticsManager.getInstance().trackerStartMusicPlayer(id, title, duration)
    }

    /**
     * 暂停音乐播放统计
     */
    fun stopMusicPlayer(id: String?, title: String?, duration: Int, vDuration: Int) {
        StatisticsManager.getInstance().trackerStopMusicPlayer(id, title, duration, vDuration)
    }

    /**
     * 开始广播播放统计
     */
    fun startBroadcastPlayer(id: String?, title: String?) {
        StatisticsManager.getInstance().trackerStartBroadcastPlayer(id, title)
    }

    /**
     * 暂停广播播放统计
     */
    fun stopBroadcastPlayer(id: String?, title: String?) {
        StatisticsManager.getInstance().trackerStopBroadcastPlayer(id, title)
    }
}
