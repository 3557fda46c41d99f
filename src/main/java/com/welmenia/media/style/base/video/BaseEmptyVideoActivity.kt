/*
 * Activity base holding one EmptyVideoPlayer. A subclass supplies the player and its option
 * builder and calls initVideoBuilderMode to apply the options. The player is paused in onPause and
 * released in onDestroy.
 */
package com.welmenia.media.style.base.video

import androidx.annotation.LayoutRes
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer

/**
 * 带一个内容播放器的页面：按子类给的配置初始化播放器，随页面暂停与释放
 */
abstract class BaseEmptyVideoActivity(@LayoutRes contentLayoutId: Int) : BaseActivity(contentLayoutId) {

    abstract fun getGSYVideoPlayer(): EmptyVideoPlayer

    abstract fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder

    fun initVideoBuilderMode() = getGSYVideoOptionBuilder().build(getGSYVideoPlayer())

    override fun onPause() {
        super.onPause()
        getGSYVideoPlayer().onVideoPause()
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy, while the views still exist.
        getGSYVideoPlayer().release()
        super.onDestroy()
    }
}
