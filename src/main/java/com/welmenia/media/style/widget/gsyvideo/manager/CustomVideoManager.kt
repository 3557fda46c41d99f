/*
 * Keeps one GSY player core per play tag in a map, so players with different tags do not stop each
 * other. instance creates a core the first time a tag is used; null is a valid key. clearManager
 * completes and releases every core, then empties the map.
 */
package com.welmenia.media.style.widget.gsyvideo.manager

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager
import com.shuyu.gsyvideoplayer.utils.CommonUtil

/**
 * 按播放 TAG 区分的播放内核，一个 TAG 一个，互不打断
 */
class CustomVideoManager private constructor() : GSYVideoBaseManager() {

    companion object {
        /**
         * Ids are generated once per process, so the fullscreen and small-window views can be
         * found by id.
         */
        @JvmField
        val FULLSCREEN_ID = View.generateViewId()

        @JvmField
        val SMALL_ID = View.generateViewId()

        private val managers = mutableMapOf<String?, CustomVideoManager>()

        @JvmStatic
        @Synchronized
        fun instance(tag: String?): CustomVideoManager = managers.getOrPut(tag) { CustomVideoManager() }

        /**
         * 退出全屏，不在全屏时返回 false
         */
        @JvmStatic
        fun backFromWindowFull(context: Context?, tag: String?): Boolean {
            // Fullscreen is detected by FULLSCREEN_ID under the activity's content view, whatever
            // the tag.
            if (!isFullState(CommonUtil.scanForActivity(context))) return false
            instance(tag).lastListener()?.onBackFullscreen()
            return true
        }

        @JvmStatic
        fun releaseAllVideos(tag: String?) {
            // instance creates a core for a tag not seen before, so this can add an entry only to
            // release it.
            instance(tag).run {
                listener()?.onCompletion()
                releaseMediaPlayer()
            }
        }

        @JvmStatic
        fun isFullState(activity: Activity?): Boolean =
            activity?.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)?.findViewById<View>(FULLSCREEN_ID) != null

        /**
         * 释放全部播放内核
         */
        @JvmStatic
        @Synchronized
        fun clearManager() {
            managers.values.forEach {
                it.listener()?.onCompletion()
                it.releaseMediaPlayer()
            }
            // Emptied after release, so the next instance call for any tag builds a fresh core.
            managers.clear()
        }
    }
}
