/*
 * Shows a full-screen looping video ad with a details button that opens the ad's target content.
 * The view binding is the content view's first child, so it is only read after the layout is in
 * place. In onCreate, mAdUrl decides whether playback starts. The jump fields are read only when
 * the details button is tapped. getGSYVideoOptionBuilder supplies the URL, tag and looping that
 * initVideoPlayer starts with.
 */
package com.welmenia.media.video.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.base.video.BaseVideoFullActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.AdVideoPlayer
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.video.R
import com.welmenia.media.video.databinding.VideoActivityVideoAdBinding
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import kotlin.LazyThreadSafetyMode

/**
 * 视屏广告页面
 */
@PageWhitelist
class VideoAdActivity :
    BaseVideoFullActivity<AdVideoPlayer>(R.layout.video_activity_video_ad) {
    /**
     * Lazy without locking, so it must only be touched from the main thread; its first access must
     * come after super.onCreate, when the layout root exists as the content view's first child.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        VideoActivityVideoAdBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }
    /**
     * Public fields that must hold their values before onCreate; a null or empty mAdUrl leaves the
     * player idle.
     */
    @JvmField
    var mAdUrl: String? = null
    @JvmField
    var mJumpTitle: String? = null
    @JvmField
    var mJumpType: String? = null
    @JvmField
    var mJumpContentType: String? = null
    @JvmField
    var mJumpId: String? = null
    @JvmField
    var mJumpUrl: String? = null
    @JvmField
    var batchCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 深色状态栏
        showStatusBarDarkCompat(binding.statusBar)
        binding.titleBar.setOnBackListener {
            onBack()
        }
        // The same mJumpId tag is also set through the option builder, so both stay in step.
        binding.videoPlayer.setPlayTag(mJumpId)
        // The jump fields are read at tap time, so values set after onCreate are still used.
        binding.tvDetail.throttleClick {
            startDetails(
                this@VideoAdActivity,
                mJumpType,
                mJumpContentType,
                mJumpId,
                mJumpUrl,
                mJumpTitle,
                batchCode = batchCode
            )
        }
        // With no ad URL, the screen shows only the title bar and the details button, and the
        // builder is never initialized.
        if (!mAdUrl.isNullOrEmpty()) {
            initVideoPlayer()
        }
    }

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        return GSYVideo.initCommonsVideoPlayerWithBuilder(this, null, 1) {
            // The stored path goes through PathUtils.absolutePath first, and looping replays the
            // ad until the screen is left.
            setUrl(PathUtils.absolutePath(mAdUrl))
            setPlayTag(mJumpId)
            setLooping(true)
        }
    }

    override fun getGSYVideoPlayer(): AdVideoPlayer {
        return binding.videoPlayer
    }

    /**
     * The builder mode is initialized before startPlayLogic, so playback starts with the options
     * from getGSYVideoOptionBuilder.
     */
    private fun initVideoPlayer() {
        initVideoBuilderMode()
        binding.videoPlayer.startPlayLogic()
    }
}
