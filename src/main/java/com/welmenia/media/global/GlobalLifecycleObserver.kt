/*
 * Turns process lifecycle events into two hooks that do nothing until a subclass overrides them.
 */
package com.welmenia.media.global

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 进程前后台观察者：注册到 ProcessLifecycleOwner 后，应用回到前台调 onForeground，退到后台调 onBackground
 */
open class GlobalLifecycleObserver : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_START and ON_STOP are the only events passed on.
        when (event) {
            Lifecycle.Event.ON_START -> onForeground()
            Lifecycle.Event.ON_STOP -> onBackground()
            else -> {}
        }
    }

    open fun onForeground() {}

    open fun onBackground() {}
}
