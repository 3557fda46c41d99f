/*
 * Plays a vertical pager of short videos in which one TikTokVideoPlayer instance is moved into the
 * selected page and rebuilt for that page's item. TikTokViewModel delivers pages through
 * pageLiveData: INIT replaces the list and jumps to item 0, and any other state appends items and
 * clears the loading flag. The page-change callback drives playback. It releases the old playback,
 * configures and starts the player with the item's URL, attaches the player, binds that page's
 * controls, records a read, and asks for more data on the last item. Like events from LiveEventBus
 * patch the matching item, and player callbacks report start and completion statistics and toggle
 * the pause icon.
 */
package com.welmenia.media.video.ui.activity

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.video.BaseTikTokVideoFullActivity
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.utils.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.utils.tracker.StatisticsHelper
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.TikTokVideoPlayer
import com.welmenia.media.video.R
import com.welmenia.media.video.TikTokState
import com.welmenia.media.video.databinding.VideoActivityTiktokBinding
import com.welmenia.media.video.ui.adapter.TikTokAdapter
import com.welmenia.media.video.viewmodels.TikTokViewModel
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import kotlinx.coroutines.launch

/**
 * 抖音短视频类
 */
@PageWhitelist
@DetailsWhitelist
class TikTokActivity :
    BaseTikTokVideoFullActivity(R.layout.video_activity_tiktok) {

    private val binding: VideoActivityTiktokBinding by viewBinding()

    private val viewModel: TikTokViewModel by viewModels()

    private val mAdapter by lazy { TikTokAdapter() }

    /**
     * The single player view shared by all pages; addVideoPlayerToItemView detaches it from the
     * previous page before adding it to the new one.
     */
    internal val mVideoPlayer: TikTokVideoPlayer by lazy { TikTokVideoPlayer(this) }

    private var prePosition: Int? = null
    /**
     * Index of the page whose video was last started; onPrepared, onCompletion and onStateChanged
     * use it to find the item and its views.
     */
    private var currentPosition: Int = 0

    lateinit var batchCode: String
    /**
     * Read in onCreate right after super.onCreate, so it and mJumpId must be assigned by then or
     * the lateinit access throws.
     */
    lateinit var mNodeComponentContentId: String
    lateinit var mJumpId: String

    /**
     * Mirrors whether the latest response had items, so one empty page stops further load-more
     * requests.
     */
    private var isUseLoadmore: Boolean = false
    /**
     * Set when a load-more request is sent and cleared when non-INIT data arrives, so swiping onto
     * the last item again does not send a duplicate request.
     */
    private var isLoading: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarTransparentCompat(binding.titleBar)
        //设置播放TAG
        mVideoPlayer.setPlayTag(mJumpId)
        viewModel.getPageData(TikTokState.INIT, mNodeComponentContentId, mJumpId)
        binding.recyclerView.run {
            adapter = mAdapter
            registerOnPageChangeCallback(mOnPageChangeCallback)
        }

        viewModel.pageLiveData.observe(this) {
            when (it.state) {
                TikTokState.INIT -> {
                    isUseLoadmore = it.list.isNotEmpty()
                    mAdapter.setList(it.list)
                    binding.recyclerView.setCurrentItem(0)
                }
                else -> {
                    // isLoading is cleared even for an empty list, but isUseLoadmore then turns
                    // false, so no new request follows.
                    isUseLoadmore = it.list.isNotEmpty()
                    isLoading = false
                    if (it.list.isNotEmpty()) {
                        mAdapter.addData(it.list)
                    }
                }
            }

        }

        viewModel.loadingLiveData.observe(this) {
            //进入加载动画
            binding.loadingView.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }

        // The item is matched by content id; with no match, find stays null and nothing is
        // updated. A null isLike becomes false.
        LiveEventBus.get("like_done", EventLikeModel::class.java)
            .observe(this) { eventModel ->
                val find = mAdapter.data.find { it.id == eventModel.contentId }
                val itemPosition = mAdapter.getItemPosition(find)
                find?.let {
                    it.interactiveModel?.status?.isLike = eventModel.isLike == true
                    it.interactiveModel?.statistics?.likeCount = eventModel.likeCount.toInt()
                    // Sends a payload instead of a plain change notification.
                    mAdapter.notifyItemChanged(itemPosition, "payload_interact")
                }
            }

        // The system window insets are consumed here, so child views do not receive them.
        binding.root.setOnApplyWindowInsetsListener { _, insets ->
            insets.consumeSystemWindowInsets()
        }
    }

    override fun getGSYVideoPlayer(): TikTokVideoPlayer {
        return mVideoPlayer
    }

    override fun isAutoBackgroundPlay(): Boolean {
        return GSYVideo.isAutoBackgroundPlay()
    }

    /**
     * getItemOrNull yields null for an out-of-range index, in which case id and title are reported
     * as null.
     */
    override fun onPrepared() {
        super.onPrepared()
        val itemOrNull = mAdapter.getItemOrNull(currentPosition)
        StatisticsHelper.startVideo(
            itemOrNull?.id,
            itemOrNull?.title,
            mVideoPlayer.duration
        )
    }

    override fun onCompletion() {
        super.onCompletion()
        val itemOrNull = mAdapter.getItemOrNull(currentPosition)
        // Reports the position saved in mCurrentPositionWhenPlaying together with the full
        // duration.
        StatisticsHelper.stopVideoCompletion(
            itemOrNull?.id,
            itemOrNull?.title,
            mVideoPlayer.duration,
            mCurrentPositionWhenPlaying
        )
    }

    /**
     * page change callback
     */
    private val mOnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            // True only between a drag or settle and the following idle state, so selections
            // during a user scroll can be told apart.
            private var isScrolled = false
            override fun onPageSelected(position: Int) {
                // The playing position is saved before release, because release stops the current
                // playback.
                mCurrentPositionWhenPlaying = mVideoPlayer.currentPositionWhenPlaying
                if (mVideoPlayer.currentPlayer.isInPlayingState) {
                    mVideoPlayer.currentPlayer.release()
                }

                // Only a scroll-driven selection or page 0 starts playback. The INIT branch calls
                // setCurrentItem(0), so the first video plays without any drag.
                if (isScrolled || position == 0) {

                    val item = mAdapter.getItem(position)
                    currentPosition = position
                    initFullscreen()
                    // The builder's settings are applied to mVideoPlayer by build, and only after
                    // that is startPlayLogic called.
                    GSYVideo.initTikTokVideoPlayerWithoutThumb {
                        //设置播放地址
                        setUrl(item.playUrl)
                        setPlayPosition(position)
                        setVideoAllCallBack(this@TikTokActivity)
                    }.build(mVideoPlayer)

                    mVideoPlayer.startPlayLogic()

                    // If the page's container is not bound yet, the player is not attached,
                    // although playback has already started.
                    addVideoPlayerToItemView(position)

                    // Click and touch handlers are bound again on each selection, because each
                    // page has its own views.
                    fullScreen(position)
                    snapshot(position)
                    videoController(position)

                    mVideoPlayer.setShareCallback {
                        this@TikTokActivity.showShareDialog(item)
                    }

                    mVideoPlayer.setScreenshotCallback { bitmap ->
                        this@TikTokActivity.showScreenshot(bitmap)
                    }

                    // Launched in lifecycleScope, so the request is cancelled when the activity is
                    // destroyed.
                    lifecycleScope.launch {
                        DefaultApi.addReadCount(item.id, 2)
                    }
                    IntegralManager.addIntegralReadNews(this@TikTokActivity, item.id)

                    //可以加载更多，且未在加载中，并滑到最后一条
                    if (isUseLoadmore && !isLoading && mAdapter.itemCount - 1 == position) {
                        // For example, with 10 items, selecting position 9 requests LOADMORE using
                        // item 9's nodeComponentContentId and id. isLoading then blocks repeat
                        // requests until data returns.
                        viewModel.getPageData(
                            TikTokState.LOADMORE,
                            item.nodeComponentContentId,
                            item.id
                        )
                        isLoading = true
                    }
                }

            }

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    // Dragging and settling both mark the coming page selection as user driven
                    // and remember the page being left.
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        isScrolled = true
                        prePosition = currentPosition
                    }
                    ViewPager2.SCROLL_STATE_SETTLING -> {
                        isScrolled = true
                        prePosition = currentPosition
                    }
                    // The flag is reset when idle, so the next selection needs a new scroll.
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        isScrolled = false
                    }
                }
            }

        }

    /**
     * 添加播放的view到item
     */
    private fun addVideoPlayerToItemView(position: Int) {
        val playView = mAdapter.getViewByPosition(position, R.id.rl_container)
        // getViewByPosition returns null for a page whose view is not bound, and a container of
        // another type is ignored as well.
        val parent = playView as? RelativeLayout ?: return
        //先从原来的父布局中移除播放器
        if (mVideoPlayer.parent != null) {
            (mVideoPlayer.parent as ViewGroup).removeView(mVideoPlayer)
        }
        // The player must be removed from its old parent first, since adding a view that already
        // has a parent throws IllegalStateException. Index 1 places the player above the
        // container's first child.
        parent.addView(mVideoPlayer, 1)
    }

    private fun fullScreen(position: Int) {
        mAdapter.getViewByPosition(position, R.id.iv_full)?.throttleClick {
            showFull()
        }
    }

    private fun snapshot(position: Int) {
        mAdapter.getViewByPosition(position, R.id.ll_screen)?.throttleClick {
            // The screenshot is taken from the player when the page's screenshot view is clicked,
            // not only through the player's own callback.
            mVideoPlayer.screenshot { bitmap ->
                this@TikTokActivity.showScreenshot(bitmap)
            }
        }
    }

    private fun videoController(position: Int) {
        // May be null, in which case a double tap does nothing.
        val likeView = mAdapter.getViewByPosition(position, R.id.ll_like)
        mAdapter.getViewByPosition(position, R.id.video_controller)?.let { container ->
            val detectorCompat = GestureDetectorCompat(
                container.context,
                object : GestureDetector.SimpleOnGestureListener() {

                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        likeView?.performClick()
                        return super.onDoubleTap(e)
                    }

                    // Fires only once a double tap is ruled out, so a double tap likes the video
                    // without also pausing it.
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        mVideoPlayer.togglePlay()
                        return super.onSingleTapConfirmed(e)
                    }

                }
            )
            // Returning true consumes every event, including ACTION_DOWN, so the detector receives
            // the full gesture it needs to recognize taps.
            container.setOnTouchListener { _, event ->
                detectorCompat.onTouchEvent(event)
                true
            }
        }
    }

    /**
     * Pause shows the pause icon. Preparing, playing, buffering and error hide it, and all other
     * states leave the controls unchanged.
     */
    override fun onStateChanged(state: Int) {
        when (state) {
            GSYVideoView.CURRENT_STATE_PAUSE -> {
                //显示暂停的图标
                mAdapter.getViewByPosition(currentPosition, R.id.iv_play)?.visibility = View.VISIBLE
                // The bottom container appears with the pause icon and is hidden again in the
                // playing-type states below.
                mVideoPlayer.showBottomContainer(true)
            }
            GSYVideoView.CURRENT_STATE_PREPAREING,
            GSYVideoView.CURRENT_STATE_PLAYING,
            GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START,
            GSYVideoView.CURRENT_STATE_ERROR
            -> {
                //那就关闭播放的图标
                mAdapter.getViewByPosition(currentPosition, R.id.iv_play)?.visibility = View.GONE
                mVideoPlayer.showBottomContainer(false)
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the callback registered in onCreate, so the pager stops calling into the
        // destroyed activity.
        binding.recyclerView.unregisterOnPageChangeCallback(mOnPageChangeCallback)
    }

}
