/*
 * Applies LanguageHelper.applyLanguage in onActivityCreated for each activity of an Application
 * this callback is registered with. The other lifecycle callbacks do nothing.
 */
package com.welmenia.media.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.welmenia.media.utils.LanguageHelper

/**
 * 每个页面创建时套用所选语言
 */
class GlobalActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Runs as each activity is created, before it is started or shown.
        LanguageHelper.applyLanguage(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
