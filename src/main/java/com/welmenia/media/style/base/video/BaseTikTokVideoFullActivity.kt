/*
 * Activity base for a TikTokVideoPlayer that registers itself as the player's event callback and
 * state listener. It forwards prepare and complete events to the no-argument hooks and ties pause,
 * resume and release to the activity lifecycle. Full screen relies on an OrientationUtils created
 * by initFullscreen, which showFull and onQuitFullscreen use to turn the screen to landscape and
 * back. Pause, resume and release act on currentPlayer, which can be the full-screen copy rather
 * than the player in the layout.
 */
package com.welmenia.media.style.base.video

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.widget.gsyvideo.manager.CustomVideoManager
import com.welmenia.media.style.widget.gsyvideo.player.TikTokVideoPlayer

/**
 * 抖音样式的视频页：播放器的播放事件与状态（onStateChanged）交给子类，随页面暂停（允许后台播放时除外）、
 * 恢复与释放；可横屏全屏（先 initFullscreen，再 showFull），全屏时返回键先退出全屏
 */
abstract class BaseTikTokVideoFullActivity(@LayoutRes contentLayoutId: Int) :
    BaseActivity(contentLayoutId), VideoAllCallBack by GSYSampleCallBack(), GSYStateUiListener {

    /** 停止时（换视频或离开页面）播放到的位置，毫秒 */
    var mCurrentPositionWhenPlaying: Int = 0

    private var orientationUtils: OrientationUtils? = null

    abstract fun getGSYVideoPlayer(): TikTokVideoPlayer

    open fun isAutoBackgroundPlay(): Boolean = false

    open fun onPrepared() {}

    /** 播放结束或被释放 */
    open fun onCompletion() {}

    override fun onStateChanged(state: Int) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered after super.onCreate, which is where the layout passed to the constructor is
        // inflated, so the player view exists by this point.
        getGSYVideoPlayer().setVideoAllCallBack(this)
        getGSYVideoPlayer().setGSYStateUiListener(this)
    }

    /** 为当前的播放器准备全屏，不随重力旋转 */
    fun initFullscreen() {
        // Drops the listener of any earlier OrientationUtils before replacing it, so calling this
        // again does not leave two listeners.
        orientationUtils?.releaseListener()
        orientationUtils = OrientationUtils(this, getGSYVideoPlayer()).apply { isEnable = false }
    }

    /** 横屏全屏播放 */
    fun showFull() {
        orientationUtils?.resolveByClick()
        // If initFullscreen was never called, orientationUtils is null and the screen is not
        // rotated before going full screen.
        getGSYVideoPlayer().startWindowFullscreen(this, true, true)
    }

    override fun onPrepared(url: String?, vararg objects: Any?) = onPrepared()

    override fun onComplete(url: String?, vararg objects: Any?) = onCompletion()

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        orientationUtils?.backToProtVideo()
    }

    override fun onPause() {
        super.onPause()
        if (!isAutoBackgroundPlay()) getGSYVideoPlayer().currentPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        getGSYVideoPlayer().currentPlayer.onVideoResume(false)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!CustomVideoManager.backFromWindowFull(this, getGSYVideoPlayer().playTag)) super.onBackPressed()
    }

    override fun onDestroy() {
        // The position is read before the player is released.
        mCurrentPositionWhenPlaying = getGSYVideoPlayer().currentPositionWhenPlaying
        getGSYVideoPlayer().currentPlayer.release()
        orientationUtils?.releaseListener()
        super.onDestroy()
    }
}
