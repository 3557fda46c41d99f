/*
 * An audio player on BaseVideoPlayer with the shared layout, no render surface and a cover that is
 * always visible.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.welmenia.media.style.R

/**
 * 音频播放器：不添加渲染视图，封面一直显示
 */
class AudioPlayer : BaseVideoPlayer {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutId(): Int = R.layout.player_video_tr

    /**
     * Left empty, so no texture view is created over the cover.
     */
    override fun addTextureView() {
    }

    override fun setViewShowState(view: View?, visibility: Int) {
        // The cover layout is forced to VISIBLE on every state change; other views keep the
        // requested value.
        super.setViewShowState(view, if (view == mThumbImageViewLayout) View.VISIBLE else visibility)
    }
}
