/*
 * An ad video player: a BaseVideoPlayer using the shared player_video_tr layout, with no other
 * overrides.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.content.Context
import android.util.AttributeSet
import com.welmenia.media.style.R

/**
 * 视频广告播放器
 */
class AdVideoPlayer : BaseVideoPlayer {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutId(): Int = R.layout.player_video_tr
}
