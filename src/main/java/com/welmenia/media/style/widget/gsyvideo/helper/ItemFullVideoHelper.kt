/*
 * Connects a list HeadVideoPlayer to its options builder, the host lifecycle and play statistics.
 * initVideoBuilderMode applies the builder with this object as the video callback. bindLifecycle
 * makes the player pause, resume and release with the page. Prepare and auto-complete report id,
 * title and duration, and leaving fullscreen turns the screen back to portrait.
 */
package com.welmenia.media.style.widget.gsyvideo.helper

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.welmenia.media.style.utils.tracker.StatisticsHelper
import com.welmenia.media.style.widget.gsyvideo.player.HeadVideoPlayer

/**
 * 列表中的视频：全屏、随页面暂停恢复释放、点播统计
 */
class ItemFullVideoHelper(
    private val activity: Activity,
    private val contentId: String?,
    private val title: String?,
    private val player: HeadVideoPlayer,
    private val builder: GSYVideoOptionBuilder
) : GSYSampleCallBack(), LifecycleEventObserver {

    private var orientationUtils: OrientationUtils? = null

    fun bindLifecycle(owner: LifecycleOwner?) {
        owner?.lifecycle?.addObserver(this)
    }

    /**
     * 把配置交给播放器，全屏按钮横屏后进入全屏
     */
    fun initVideoBuilderMode() {
        // The callback is registered before build, so onPrepared, onAutoComplete and
        // onQuitFullscreen fire for this player.
        builder.setVideoAllCallBack(this).build(player)
        player.fullscreenButton?.setOnClickListener {
            // OrientationUtils is created on the first fullscreen tap, with auto-rotation off, and
            // reused after that. resolveByClick rotates the screen before the fullscreen window
            // opens.
            val utils = orientationUtils ?: OrientationUtils(activity, player).apply { isEnable = false }
            orientationUtils = utils
            utils.resolveByClick()
            player.startWindowFullscreen(activity, true, true)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // currentPlayer is used, so when fullscreen is showing, its window player is the one
            // paused, resumed or released.
            Lifecycle.Event.ON_PAUSE -> player.currentPlayer.onVideoPause()
            Lifecycle.Event.ON_RESUME -> player.currentPlayer.onVideoResume(false)
            Lifecycle.Event.ON_DESTROY -> {
                player.currentPlayer.release()
                // Null if fullscreen was never entered, and then nothing is released here.
                orientationUtils?.releaseListener()
            }
            else -> Unit
        }
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        StatisticsHelper.startVideo(contentId, title, player.currentPlayer.duration)
    }

    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        StatisticsHelper.stopVideoAutoCompletion(contentId, title, player.currentPlayer.duration)
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        // Does nothing if fullscreen was never opened through the button, since orientationUtils
        // is then null.
        orientationUtils?.backToProtVideo()
    }
}
