/*
 * Starts third-party tracking in a fixed order: location privacy state is updated first, then the
 * sobey TrackerManager is initialized twice over, and finally the tianyan StatisticsManager gets
 * its app id from ManifestUtils.
 */
package com.welmenia.media.style.utils.sdk

import android.app.Application

import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.style.utils.sobey.TrackerManager
import com.welmenia.media.style.utils.tracker.StatisticsManager
import com.welmenia.media.utils.ManifestUtils

/**
 *  描述：第三方统计SDK
 *  包括：sobey,tianyan
 */
object TrackerSDK {

    fun init(application: Application) {
        //位置SDK
        LocationManager.updatePrivacy(application.applicationContext)
        //初始化sobey数据平台
        TrackerManager.getInstance().initTracker(application)
        TrackerManager.getInstance().trackerInit(application)
        //初始化天眼数据平台
        StatisticsManager.getInstance().initTracker(application, ManifestUtils.getKJTrackerAppId())
        // Lifecycle registration runs only after initTracker has received the app id.
        StatisticsManager.getInstance().registerAppLifeCycle()
    }
}
