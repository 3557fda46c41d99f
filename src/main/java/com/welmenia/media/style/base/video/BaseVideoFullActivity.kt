/*
 * Activity base for any GSYBaseVideoPlayer subclass. initVideoBuilderMode registers this activity
 * as the callback and applies the subclass's options, and library callbacks are forwarded to
 * no-argument hooks. clickStop records whether the user paused by hand. onResume reads that flag
 * so a user-paused video is not restarted, while onPause pauses unless background play is allowed.
 */
package com.welmenia.media.style.base.video

import androidx.annotation.LayoutRes
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.welmenia.media.style.base.BaseActivity

/**
 * 带一个可全屏播放器的页面：按子类给的配置初始化播放器并接收它的播放事件，
 * 随页面暂停（允许后台播放时除外）、恢复与释放；全屏时返回键先退出全屏
 */
abstract class BaseVideoFullActivity<P : GSYBaseVideoPlayer>(@LayoutRes contentLayoutId: Int) :
    BaseActivity(contentLayoutId), VideoAllCallBack by GSYSampleCallBack() {

    /**
     * Set by onClickStop and cleared by resume, start-icon and start-error clicks.
     */
    private var clickStop = false

    abstract fun getGSYVideoPlayer(): P

    abstract fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder

    open fun isAutoBackgroundPlay(): Boolean = false

    /**
     * The callback is set on the builder before build, so the built player reports to this
     * activity.
     */
    fun initVideoBuilderMode() = getGSYVideoOptionBuilder().setVideoAllCallBack(this).build(getGSYVideoPlayer())

    /** 用户点了暂停，之后还没有再点开始 */
    fun isClickStop(): Boolean = clickStop

    /** 当前播放到的位置，毫秒 */
    fun getMCurrentPositionWhenPlaying(): Int = getGSYVideoPlayer().currentPositionWhenPlaying

    /** 换一个地址重新播放 */
    fun retryPlay(url: String?, cache: Boolean, title: String?) {
        getGSYVideoPlayer().setUp(url, cache, title)
        // setUp only configures the source; startPlayLogic then begins loading and playback.
        getGSYVideoPlayer().startPlayLogic()
    }

    open fun onPrepared() {}

    /** 播放到结尾 */
    open fun onAutoCompletion() {}

    /** 播放结束或被其他播放器取代 */
    open fun onCompletion() {}

    open fun onError(what: Int, extra: Int) {}

    override fun onPrepared(url: String?, vararg objects: Any?) = onPrepared()

    override fun onAutoComplete(url: String?, vararg objects: Any?) = onAutoCompletion()

    override fun onComplete(url: String?, vararg objects: Any?) = onCompletion()

    /** 播放器不给出错误码 */
    override fun onPlayError(url: String?, vararg objects: Any?) = onError(0, 0)

    override fun onClickStop(url: String?, vararg objects: Any?) {
        clickStop = true
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        clickStop = false
    }

    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
        clickStop = false
    }

    override fun onClickStartError(url: String?, vararg objects: Any?) {
        clickStop = false
    }

    override fun onPause() {
        super.onPause()
        if (!isAutoBackgroundPlay()) getGSYVideoPlayer().onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        // Example: the user taps pause, leaves the screen and returns. clickStop is still true, so
        // the video stays paused.
        if (!clickStop) getGSYVideoPlayer().onVideoResume(false)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // backFromWindowFull returns true when it closed a full-screen window, in which case the
        // activity stays open.
        if (!GSYVideoManager.backFromWindowFull(this)) super.onBackPressed()
    }

    override fun onDestroy() {
        getGSYVideoPlayer().release()
        super.onDestroy()
    }
}
