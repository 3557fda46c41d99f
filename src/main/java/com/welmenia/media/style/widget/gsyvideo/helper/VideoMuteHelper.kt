/*
 * A lazily created singleton holding one mute flag, false at start, shared across the process.
 */
package com.welmenia.media.style.widget.gsyvideo.helper

/**
 * 视频静音状态，所有播放器共用
 */
class VideoMuteHelper private constructor() {

    var isMute: Boolean = false

    companion object {
        val instance: VideoMuteHelper by lazy { VideoMuteHelper() }
    }
}
