/*
 * Fragment counterpart of the TikTok video activity. The player callbacks are registered once the
 * view exists. Pausing goes through the overridable onVideoPause, which also saves the playing
 * position. The player is released when the view is destroyed, not when the fragment is. Full
 * screen uses an OrientationUtils that initFullscreen builds on the host activity.
 */
package com.welmenia.media.style.base.video

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.style.widget.gsyvideo.player.TikTokVideoPlayer

/**
 * 抖音样式的视频页（栏目）：播放器的播放事件与状态（onStateChanged）交给子类，
 * 页面不可见时暂停（onVideoPause，允许后台播放时除外），可见时恢复，销毁时释放；
 * 可横屏全屏（先 initFullscreen，再 showFull）
 */
abstract class BaseTikTokVideoFullFragment(@LayoutRes contentLayoutId: Int) :
    BaseLazyFragment(contentLayoutId), VideoAllCallBack by GSYSampleCallBack(), GSYStateUiListener {

    /** 停止时（换视频或离开页面）播放到的位置，毫秒 */
    var mCurrentPositionWhenPlaying: Int = 0

    private var orientationUtils: OrientationUtils? = null

    abstract fun getGSYVideoPlayer(): TikTokVideoPlayer

    open fun isAutoBackgroundPlay(): Boolean = false

    open fun onPrepared() {}

    /** 播放结束或被释放 */
    open fun onCompletion() {}

    /** 页面不可见，暂停播放 */
    open fun onVideoPause() {
        // Saved before the pause, so the position stays available to the subclass after the player
        // is released in onDestroyView.
        mCurrentPositionWhenPlaying = getGSYVideoPlayer().currentPositionWhenPlaying
        getGSYVideoPlayer().currentPlayer.onVideoPause()
    }

    override fun onStateChanged(state: Int) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated is the first point where the player view from the layout is available.
        getGSYVideoPlayer().setVideoAllCallBack(this)
        getGSYVideoPlayer().setGSYStateUiListener(this)
    }

    /** 为当前的播放器准备全屏，不随重力旋转 */
    fun initFullscreen() {
        orientationUtils?.releaseListener()
        // requireActivity throws if the fragment is not attached, so this must run while it is
        // attached.
        orientationUtils = OrientationUtils(requireActivity(), getGSYVideoPlayer()).apply { isEnable = false }
    }

    /** 横屏全屏播放 */
    fun showFull() {
        orientationUtils?.resolveByClick()
        getGSYVideoPlayer().startWindowFullscreen(requireContext(), true, true)
    }

    override fun onPrepared(url: String?, vararg objects: Any?) = onPrepared()

    override fun onComplete(url: String?, vararg objects: Any?) = onCompletion()

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        orientationUtils?.backToProtVideo()
    }

    override fun onPause() {
        super.onPause()
        // When background play is allowed, neither the pause nor the position save happens.
        if (!isAutoBackgroundPlay()) onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        getGSYVideoPlayer().currentPlayer.onVideoResume(false)
    }

    override fun onDestroyView() {
        // Releasing in onDestroyView means a recreated view, in a fragment that outlives it,
        // starts without the old player's resources.
        getGSYVideoPlayer().currentPlayer.release()
        orientationUtils?.releaseListener()
        super.onDestroyView()
    }
}
