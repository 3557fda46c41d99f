/*
 * Singleton without state of its own: isMute reads and writes VideoMuteHelper.instance, so both
 * report the same value.
 */
package com.welmenia.media.utils

import com.welmenia.media.style.widget.gsyvideo.helper.VideoMuteHelper

/**
 * 视频静音状态：与 [VideoMuteHelper] 是同一个
 */
class VideoMuteHolder private constructor() {

    var isMute: Boolean
        get() = VideoMuteHelper.instance.isMute
        set(value) {
            VideoMuteHelper.instance.isMute = value
        }

    companion object {
        private val holder = VideoMuteHolder()

        @JvmStatic
        fun getInstance(): VideoMuteHolder = holder
    }
}
