/*
 * A player for detail headers and list cards, with an optional share button whose callback carries
 * over into fullscreen.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.welmenia.media.style.R

/**
 * 详情页头部、列表卡片的视频播放器，带分享按钮
 */
class HeadVideoPlayer : BaseVideoPlayer {

    private var onShare: (() -> Unit)? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutId(): Int = R.layout.player_video_tr

    /**
     * 设置后显示分享按钮
     */
    fun setShareCallback(block: () -> Unit) {
        onShare = block
        // Updates the button at once: it is shown and its click calls the new callback.
        bindShare()
    }

    private fun bindShare() {
        // Does nothing when the layout has no iv_share view.
        findViewById<View>(R.id.iv_share)?.run {
            visibility = if (onShare == null) View.GONE else View.VISIBLE
            setOnClickListener { onShare?.invoke() }
        }
    }

    override fun startWindowFullscreen(context: Context?, actionBar: Boolean, statusBar: Boolean) =
        (super.startWindowFullscreen(context, actionBar, statusBar) as HeadVideoPlayer).also {
            it.onShare = onShare
            it.bindShare()
        }
}
