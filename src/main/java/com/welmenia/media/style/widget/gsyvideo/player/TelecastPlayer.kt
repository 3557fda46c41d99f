/*
 * A player view for live and broadcast playback, in which the isBroadcasting flag changes the UI
 * across every state. When the flag is set, the fullscreen button is hidden, no render view is
 * added, the start button uses a radio icon, and each state change shows the thumbnail layout
 * again after the base has handled that state. The fullscreen copy made by startWindowFullscreen
 * shows its title and back button and takes the flag from the inline player. Resuming from pause
 * restarts playback without seeking. The manager, fullscreen exit, release and view ids all go
 * through CustomVideoManager, keyed by playTag.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.welmenia.media.style.R
import com.welmenia.media.style.widget.gsyvideo.helper.VideoMuteHelper
import com.welmenia.media.style.widget.gsyvideo.manager.CustomVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge

/**
 * 直播、广播样式
 */
class TelecastPlayer : BaseVideoPlayer {

    /**
     * 是否正在直播、广播播放
     *
     * 广播时隐藏全屏按钮
     */
    var isBroadcasting = false
        set(value) {
            // The setter runs on every assignment, including one with the same value. The `=
            // false` initializer writes the backing field without calling it.
            field = value
            mFullscreenButton.visibility = if (value) View.INVISIBLE else View.VISIBLE
        }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutId(): Int = R.layout.player_video_tr

    override fun startPlayLogic() {
        // setShowType is a static GSYVideoType setting, so it resets the scale type that any other
        // player set, not just this one's.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        super.startPlayLogic()
    }

    override fun init(context: Context?) {
        super.init(context)
        // Posted so the hiding runs after the base setup has applied its own visibility; it also
        // applies the flag again, which a caller may have set in the meantime, to the fullscreen
        // button.
        post {
            mTitleTextView?.visibility = View.GONE
            mBackButton?.visibility = View.GONE
            isBroadcasting = isBroadcasting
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
        // The cast assumes the base returns an instance of this class. This post is queued on the
        // new copy after the block its own init posted, so it runs later and shows again the title
        // and back button that block hid.
        return (super.startWindowFullscreen(context, actionBar, statusBar) as TelecastPlayer).apply {
            post {
                setViewShowState(mTitleTextView, View.VISIBLE)
                setViewShowState(mBackButton, View.VISIBLE)
                // Inside apply, unqualified members belong to the fullscreen copy. The qualified
                // read takes the flag from the inline player.
                isBroadcasting = this@TelecastPlayer.isBroadcasting
            }
        }
    }

    /**
     * Playing shows the pause icon and error shows the error icon. Every other state shows a play
     * icon, which is the radio version while broadcasting.
     */
    override fun updateStartImage() {
        (mStartButton as? ImageView)?.run {
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> setImageResource(R.mipmap.icon_video_pause_white_40)
                CURRENT_STATE_ERROR -> setImageResource(R.mipmap.icon_video_error_white)
                else -> setImageResource(
                    if (isBroadcasting) R.mipmap.icon_video_radio_play_white_40
                    else R.mipmap.icon_video_play_white_40
                )
            }
        }
    }

    /**
     * Each UI-state override below works the same way: the base runs first, then, while
     * broadcasting, the thumbnail layout is forced visible and the start icon is refreshed,
     * because the icon depends on the flag.
     */
    override fun changeUiToNormal() {
        super.changeUiToNormal()
        if (isBroadcasting) {
            setViewShowState(mThumbImageViewLayout, View.VISIBLE)
            updateStartImage()
        }
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        if (isBroadcasting) {
            setViewShowState(mThumbImageViewLayout, View.VISIBLE)
            updateStartImage()
        }
        // The bottom bar is hidden while preparing, whatever the flag.
        setViewShowState(mBottomContainer, View.INVISIBLE)
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        if (isBroadcasting) {
            setViewShowState(mThumbImageViewLayout, View.VISIBLE)
            updateStartImage()
        }
        // Until the user has touched the view (mFirstTouch false), the playing state keeps the
        // start button and bottom bar hidden.
        if (!mFirstTouch) {
            setViewShowState(mStartButton, View.INVISIBLE)
            setViewShowState(mBottomContainer, View.INVISIBLE)
        }
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        if (isBroadcasting) {
            setViewShowState(mThumbImageViewLayout, View.VISIBLE)
            updateStartImage()
        }
        setViewShowState(mBottomContainer, View.INVISIBLE)
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        if (isBroadcasting) {
            setViewShowState(mThumbImageViewLayout, View.VISIBLE)
            updateStartImage()
        }
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        if (isBroadcasting) {
            setViewShowState(mThumbImageViewLayout, View.VISIBLE)
            updateStartImage()
        }
    }

    override fun changeUiToError() {
        super.changeUiToError()
        if (isBroadcasting) {
            setViewShowState(mThumbImageViewLayout, View.VISIBLE)
            updateStartImage()
        }
    }

    override fun hideAllWidget() {
        super.hideAllWidget()
        // Unlike the state overrides, this keeps the thumbnail visible but does not refresh the
        // start icon.
        if (isBroadcasting) {
            setViewShowState(mThumbImageViewLayout, View.VISIBLE)
        }
    }

    override fun changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear()
        if (isBroadcasting) {
            setViewShowState(mThumbImageViewLayout, View.VISIBLE)
            updateStartImage()
        }
    }

    override fun changeUiToPlayingClear() {
        super.changeUiToPlayingClear()
        if (isBroadcasting) {
            setViewShowState(mThumbImageViewLayout, View.VISIBLE)
            updateStartImage()
        }
    }

    override fun changeUiToPauseClear() {
        super.changeUiToPauseClear()
        if (isBroadcasting) {
            setViewShowState(mThumbImageViewLayout, View.VISIBLE)
            updateStartImage()
        }
    }

    override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()
        if (isBroadcasting) {
            setViewShowState(mThumbImageViewLayout, View.VISIBLE)
            updateStartImage()
        }
    }

    override fun changeUiToClear() {
        super.changeUiToClear()
        if (isBroadcasting) {
            setViewShowState(mThumbImageViewLayout, View.VISIBLE)
            updateStartImage()
        }
    }

    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        if (isBroadcasting) {
            setViewShowState(mThumbImageViewLayout, View.VISIBLE)
            updateStartImage()
        }
    }

    /**
     * 广播时不添加渲染视图
     */
    override fun addTextureView() {
        // While broadcasting, no render view is created, so video frames have nowhere to draw. The
        // thumbnail kept visible by the overrides above fills the view.
        if (!isBroadcasting) {
            super.addTextureView()
        }
    }

    /**
     * 从暂停恢复时直接继续播放，不跳转到保存的进度
     */
    override fun onVideoResume(seek: Boolean) {
        mPauseBeforePrepared = false
        // Only a paused player is restarted, and it restarts in place through the manager rather
        // than seeking to a saved position.
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            try {
                getGSYVideoManager().start()
                setStateAndUi(CURRENT_STATE_PLAYING)
                // Transient audio focus is requested only when mReleaseWhenLossAudio is false.
                if (mAudioManager != null && !mReleaseWhenLossAudio) {
                    mAudioManager.requestAudioFocus(
                        onAudioFocusChangeListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                    )
                }
                // Clearing the stored position means a later resume or seek does not reuse a stale
                // offset.
                mCurrentPosition = 0L
            } catch (e: Exception) {
                // A failure here is only printed, and the listener below is still told about the
                // resume.
                e.printStackTrace()
            }
        }
        mMediaPlayerListener?.onVideoResume(seek)
    }

    override fun setInternalVideoMute() {
        super.setInternalVideoMute()
        // After the base mute handling, the shared mute flag from VideoMuteHelper is pushed into
        // this tag's manager.
        CustomVideoManager.instance(playTag).setNeedMute(VideoMuteHelper.instance.isMute)
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        // Every call passes the application context to the tag's manager before returning it, so
        // the manager has a context even on first use.
        CustomVideoManager.instance(playTag).initContext(context.applicationContext)
        return CustomVideoManager.instance(playTag)
    }

    override fun backFromFull(context: Context?): Boolean {
        // Fullscreen exit, release, the full and small view ids and the full-state check all use
        // CustomVideoManager, so they match the manager that getGSYVideoManager returns.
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
