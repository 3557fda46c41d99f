/*
 * Builds GSYVideoOptionBuilder instances for the app's players and adds small helpers for the
 * title bar and fullscreen. Every builder except initTikTokVideoPlayerWithoutThumb sets a new
 * ImageView loaded with Glide as the cover. Where a block is taken, it runs after the preset
 * options, so it can override them. The caller then builds the result onto a player.
 */
package com.welmenia.media.style.widget.gsyvideo

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

/**
 * 播放器配置
 *
 * videoDisplayMode / displayMode：1 竖屏视频，2 横屏视频
 */
object GSYVideo {

    /**
     * 退到后台时是否继续播放；本版本没有打开它的设置
     */
    fun isAutoBackgroundPlay(): Boolean = false

    /**
     * 普通播放器：封面 + 播放地址等由 block 设置
     */
    fun initCommonsVideoPlayerWithBuilder(
        context: Context,
        thumbUrl: String?,
        videoDisplayMode: Int?,
        block: GSYVideoOptionBuilder.() -> Unit
    ): GSYVideoOptionBuilder = GSYVideoOptionBuilder()
        .setThumbImageView(thumb(context, thumbUrl, videoDisplayMode != 2))
        .apply(block)

    /**
     * 内容中的播放器
     */
    fun initEmptyVideoPlayerWithBuilder(
        context: Context,
        thumbUrl: String?,
        videoDisplayMode: Int?,
        block: GSYVideoOptionBuilder.() -> Unit
    ): GSYVideoOptionBuilder = initCommonsVideoPlayerWithBuilder(context, thumbUrl, videoDisplayMode, block)

    /**
     * 直播（m3u8）播放器，横屏
     */
    fun initM3U8VideoPlayerWithBuilder(
        context: Context,
        thumbUrl: String?,
        block: GSYVideoOptionBuilder.() -> Unit
    ): GSYVideoOptionBuilder = initCommonsVideoPlayerWithBuilder(context, thumbUrl, 2, block)

    /**
     * 抖音样式：循环播放，视频上的拖动不调进度（留给翻页）
     */
    fun initTikTokVideoPlayerWithBuilder(
        context: Context,
        thumbUrl: String?,
        displayMode: Int?,
        block: GSYVideoOptionBuilder.() -> Unit
    ): GSYVideoOptionBuilder = GSYVideoOptionBuilder()
        .setThumbImageView(thumb(context, thumbUrl, displayMode == 2))
        .setLooping(true)
        .setIsTouchWiget(false)
        .apply(block)

    /**
     * Same looping and no-touch options as the TikTok builder, but with no cover view.
     */
    fun initTikTokVideoPlayerWithoutThumb(block: GSYVideoOptionBuilder.() -> Unit): GSYVideoOptionBuilder =
        GSYVideoOptionBuilder()
            .setLooping(true)
            .setIsTouchWiget(false)
            .apply(block)

    /**
     * Landscape mode (2), so the cover is cropped. The play tag is set to the content id.
     */
    fun initGSYVideoOption(
        context: Context,
        url: String?,
        thumbUrl: String?,
        title: String?,
        id: String?
    ): GSYVideoOptionBuilder = initCommonsVideoPlayerWithBuilder(context, thumbUrl, 2) {
        setUrl(url)
        setVideoTitle(title)
        setPlayTag(id)
    }

    /**
     * Here looping and touch are chosen by the caller and there is no block. Mode 2 fits the
     * cover; any other value, or null, crops it.
     */
    fun initGSYVideoTikTokOption(
        context: Context,
        url: String?,
        thumbUrl: String?,
        title: String?,
        id: String?,
        displayMode: Int?,
        isTouchWiget: Boolean,
        isLooping: Boolean
    ): GSYVideoOptionBuilder = GSYVideoOptionBuilder()
        .setThumbImageView(thumb(context, thumbUrl, displayMode == 2))
        .setUrl(url)
        .setVideoTitle(title)
        .setPlayTag(id)
        .setIsTouchWiget(isTouchWiget)
        .setLooping(isLooping)

    /**
     * 隐藏标题和返回按钮
     */
    fun hideTitleBar(player: GSYBaseVideoPlayer) {
        // GONE rather than INVISIBLE, so the hidden views take no layout space.
        player.titleTextView?.visibility = View.GONE
        player.backButton?.visibility = View.GONE
    }

    /**
     * 全屏按钮：先执行 block（如旋转屏幕），再进入全屏
     */
    fun fullscreen(player: GSYBaseVideoPlayer, block: () -> Unit) {
        player.fullscreenButton?.setOnClickListener {
            // block runs first, so a rotation it requests happens before the fullscreen window
            // player is created.
            block()
            player.startWindowFullscreen(player.context, true, true)
        }
    }

    /**
     * 封面：fit 时完整显示，否则裁剪铺满
     */
    private fun thumb(context: Context, url: String?, fit: Boolean) = ImageView(context).apply {
        // Common builders pass fit as mode != 2, so portrait or null is shown whole and landscape
        // is cropped. The TikTok builders do the reverse and fit only mode 2.
        scaleType = if (fit) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
        // Glide is given the application context, so the load is not tied to the activity's
        // lifecycle.
        Glide.with(context.applicationContext).load(url).into(this)
    }
}
