/*
 * A short-video style player whose inline view hides the share, screenshot, title, back and start
 * controls. startWindowFullscreen shows these controls on the fullscreen copy and wires its share
 * and screenshot buttons to the callbacks and capture of the inline instance. Callers register
 * those callbacks with setShareCallback and setScreenshotCallback. Volume and brightness gestures
 * are turned off, and the thumbnail is hidden once the surface is ready or updated. Playback
 * management goes through CustomVideoManager keyed by playTag.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.widget.ImageView
import com.welmenia.media.style.R
import com.welmenia.media.style.widget.gsyvideo.helper.VideoMuteHelper
import com.welmenia.media.style.widget.gsyvideo.manager.CustomVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge

/**
 * TikTok样式
 *
 * 退出全屏播放后，隐藏播放按钮
 */
class TikTokVideoPlayer : BaseVideoPlayer {

    private var mShareView: ImageView? = null
    private var mScreenshotView: ImageView? = null

    /**
     * Both default to no-ops, so a click before a callback is set does nothing.
     */
    private var onShare: () -> Unit = {}
    private var onScreenshot: (Bitmap) -> Unit = {}

    constructor(context: Context?) : super(context)
    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setShareCallback(block: () -> Unit) {
        onShare = block
    }

    fun setScreenshotCallback(block: (Bitmap) -> Unit) {
        onScreenshot = block
    }

    override fun getLayoutId(): Int = R.layout.player_video_tiktok

    override fun startPlayLogic() {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        super.startPlayLogic()
    }

    override fun init(context: Context?) {
        super.init(context)
        // The safe casts leave these fields null if the layout lacks these ids or uses another
        // view type, and every later use skips null.
        mShareView = findViewById<View>(R.id.iv_share) as? ImageView
        mScreenshotView = findViewById<View>(R.id.iv_screen) as? ImageView
        // Runs after the base setup. The listeners call this instance's current callback fields,
        // so callbacks set after init still take effect.
        post {
            mShareView?.visibility = View.GONE
            mScreenshotView?.visibility = View.GONE
            mTitleTextView?.visibility = View.GONE
            mBackButton?.visibility = View.GONE
            mShareView?.setOnClickListener { onShare() }
            mScreenshotView?.setOnClickListener { screenshot { onScreenshot(it) } }
        }
    }

    override fun startButtonLogic() {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        super.startButtonLogic()
    }

    override fun startWindowFullscreen(
        context: Context?,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer? {
        // The cast assumes the base returns this class. The copy's buttons call the inline
        // player's callbacks and screenshot, so callbacks set only on the inline player also work
        // in fullscreen.
        return (super.startWindowFullscreen(context, actionBar, statusBar) as TikTokVideoPlayer).apply {
            post {
                mShareView?.setOnClickListener { this@TikTokVideoPlayer.onShare() }
                mScreenshotView?.setOnClickListener {
                    this@TikTokVideoPlayer.screenshot { this@TikTokVideoPlayer.onScreenshot(it) }
                }
                setViewShowState(mShareView, View.VISIBLE)
                setViewShowState(mScreenshotView, View.VISIBLE)
                setViewShowState(mTitleTextView, View.VISIBLE)
                setViewShowState(mBackButton, View.VISIBLE)
                // 全屏时显示播放、暂停按钮
                setViewShowState(mStartButton, View.VISIBLE)
            }
        }
    }

    /**
     * 截屏操作
     */
    fun screenshot(block: ((Bitmap) -> Unit)? = null) {
        // taskShotPic hands back a bitmap or null. On null, or when no block is given, nothing is
        // delivered.
        taskShotPic {
            it?.run { block?.invoke(Bitmap.createBitmap(this)) }
        }
    }

    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        // Both flags are cleared after the base has evaluated the move, so the gesture never
        // changes volume or brightness.
        mChangeVolume = false   // 禁用音量、亮度修改
        mBrightness = false
    }

    override fun onSurfaceUpdated(surface: Surface) {
        super.onSurfaceUpdated(surface)
        // The first surface update hides a visible thumbnail, so the thumbnail covers the view
        // until frames start arriving.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    override fun onSurfaceAvailable(surface: Surface?) {
        super.onSurfaceAvailable(surface)
        // For render types other than TEXTURE, the thumbnail is hidden as soon as the surface
        // becomes available.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE
            && mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE
        ) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * 开始、暂停
     */
    fun togglePlay() {
        // The double-tap handler of the base is reused as the play and pause toggle.
        touchDoubleUp()
    }

    /**
     * 恢复到默认状态
     *
     * 小窗口不显示播放按钮
     */
    override fun changeUiToNormal() {
        super.changeUiToNormal()
        // isIfCurrentIsFullscreen is false for the inline view, so only there is the start button
        // hidden after the base state change. The same check follows in the overrides below.
        if (!isIfCurrentIsFullscreen) {
            setViewShowState(mStartButton, View.INVISIBLE)
        }
    }

    /**
     * 小窗口隐藏播放按钮
     */
    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        if (!isIfCurrentIsFullscreen) {
            setViewShowState(mStartButton, View.INVISIBLE)
        }
    }

    /**
     * 小窗口不需要播放按钮
     */
    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        if (!isIfCurrentIsFullscreen) {
            setViewShowState(mStartButton, View.INVISIBLE)
        }
    }

    /**
     * 小窗口隐藏播放按钮
     */
    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        if (!isIfCurrentIsFullscreen) {
            setViewShowState(mStartButton, View.INVISIBLE)
        }
    }

    /**
     * 状态：播放完成
     */
    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        if (!isIfCurrentIsFullscreen) {
            setViewShowState(mStartButton, View.INVISIBLE)
        }
    }

    fun showBottomContainer(visible: Boolean) {
        // The two views are set to opposite states: true shows the bottom bar and hides the thin
        // progress bar, and false does the reverse.
        setViewShowState(mBottomContainer, if (visible) View.VISIBLE else View.INVISIBLE)

        // 当底部容器被隐藏时，显示播放进度条
        setViewShowState(mBottomProgressBar, if (visible) View.INVISIBLE else View.VISIBLE)
    }

    override fun setInternalVideoMute() {
        super.setInternalVideoMute()
        // After the base mute handling, the global mute flag from VideoMuteHelper is pushed into
        // this tag's manager.
        CustomVideoManager.instance(playTag).setNeedMute(VideoMuteHelper.instance.isMute)
    }

    override fun getEnlargeImageRes(): Int = 0

    override fun getShrinkImageRes(): Int = 0

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        // Every call passes the application context to the tag's manager before returning it.
        CustomVideoManager.instance(playTag).initContext(context.applicationContext)
        return CustomVideoManager.instance(playTag)
    }

    override fun backFromFull(context: Context?): Boolean {
        // Fullscreen exit, release, view ids and the full-state check use CustomVideoManager,
        // matching the manager returned above.
        return CustomVideoManager.backFromWindowFull(context, playTag)
    }

    override fun releaseVideos() {
        CustomVideoManager.releaseAllVideos(playTag)
    }

    override fun getFullId(): Int {
        return CustomVideoManager.FULLSCREEN_ID
    }

    override fun getSmallId(): Int {
        return CustomVideoManager.SMALL_ID
    }

    override fun isFullState(activity: Activity?): Boolean {
        return CustomVideoManager.isFullState(activity)
    }

}
