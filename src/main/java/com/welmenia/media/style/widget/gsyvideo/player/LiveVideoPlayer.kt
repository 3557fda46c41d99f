/*
 * A live player that hides the progress bar and time labels unless isPlayback is set, tells a
 * listener when the control bar shows or hides, and offers a share button. After each state
 * change, UI toggle and full hide, it calls super first and then reapplies the progress visibility
 * and notifies the listener, so the base class's visibility choices are overridden. Fullscreen
 * copies the playback flag and the share callback to the new window player.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.welmenia.media.style.R

/**
 * 直播播放器：直播时不显示进度，回放（预告、往期视频）时显示
 */
class LiveVideoPlayer : BaseVideoPlayer {

    /**
     * 控制栏显示、隐藏时通知页面
     */
    interface UiStatusChangeListener {
        fun showWidget()
        fun hideWidget()
    }

    private var onShare: (() -> Unit)? = null
    private var uiStatusChangeListener: UiStatusChangeListener? = null

    /** 是否为回放 */
    var isPlayback = false
        set(value) {
            // Setting the flag updates the views at once rather than waiting for the next state
            // change.
            field = value
            showProgress()
        }

    val isPreparing: Boolean
        get() = mCurrentState == CURRENT_STATE_PREPAREING

    constructor(context: Context?) : super(context)
    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutId(): Int = R.layout.player_video_tr

    fun setUiStatusChangeListener(listener: UiStatusChangeListener?) {
        uiStatusChangeListener = listener
    }

    /**
     * 设置后显示分享按钮
     */
    fun setShareCallback(block: () -> Unit) {
        onShare = block
        bindShare()
    }

    private fun bindShare() {
        findViewById<View>(R.id.iv_share)?.run {
            visibility = if (onShare == null) View.GONE else View.VISIBLE
            setOnClickListener { onShare?.invoke() }
        }
    }

    private fun showProgress() {
        // INVISIBLE rather than GONE, so the bar and labels keep their layout space.
        val visibility = if (isPlayback) View.VISIBLE else View.INVISIBLE
        setViewShowState(mProgressBar, visibility)
        setViewShowState(mCurrentTimeTextView, visibility)
        setViewShowState(mTotalTimeTextView, visibility)
    }

    private fun notifyWidget() {
        // The top container's visibility is the signal for the whole control bar. A null container
        // counts as hidden.
        if (mTopContainer?.visibility == View.VISIBLE) {
            uiStatusChangeListener?.showWidget()
        } else {
            uiStatusChangeListener?.hideWidget()
        }
    }

    override fun setStateAndUi(state: Int) {
        // super runs first, so its visibility settings are overridden by showProgress.
        super.setStateAndUi(state)
        showProgress()
        notifyWidget()
    }

    override fun onClickUiToggle() {
        super.onClickUiToggle()
        notifyWidget()
    }

    override fun hideAllWidget() {
        super.hideAllWidget()
        notifyWidget()
    }

    override fun startWindowFullscreen(context: Context?, actionBar: Boolean, statusBar: Boolean) =
        (super.startWindowFullscreen(context, actionBar, statusBar) as LiveVideoPlayer).also {
            // This runs the isPlayback setter on the new player, so its progress views are shown
            // or hidden right away.
            it.isPlayback = isPlayback
            it.onShare = onShare
            it.bindShare()
        }
}
