/*
 * Shows a vertically paged short-video feed, moving one shared TikTokVideoPlayer into whichever
 * page becomes selected. Observers set up in lazyInit fill the adapter from the ViewModel's first
 * and later pages. On each qualifying page selection, the page-change callback rebuilds the player
 * for that item, wires the page's buttons and gestures, reports a read count and points, and
 * requests more items at the end of the list. Player lifecycle hooks send play statistics for the
 * item at currentPosition, and onStateChanged toggles that page's play icon. The callback is
 * registered in lazyInit and unregistered in onDestroyView.
 */
package com.welmenia.media.video.ui.fragment

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.video.BaseTikTokVideoFullFragment
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.utils.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.StatisticsHelper
import com.welmenia.media.style.utils.tracker.annotations.ColumnWhitelist
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.TikTokVideoPlayer
import com.welmenia.media.video.R
import com.welmenia.media.video.TikTokState
import com.welmenia.media.video.databinding.VideoFragmentTiktokBinding
import com.welmenia.media.video.model.VideoDetailModel
import com.welmenia.media.video.ui.adapter.TikTokAdapter
import com.welmenia.media.video.viewmodels.TikTokColumnViewModel
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import kotlinx.coroutines.launch

@PageTypeWhitelist
@ColumnWhitelist
class TikTokFragment : BaseTikTokVideoFullFragment(R.layout.video_fragment_tiktok) {

    private val binding: VideoFragmentTiktokBinding by viewBinding()
    private val viewModel: TikTokColumnViewModel by viewModels()
    private val mAdapter by lazy { TikTokAdapter() }
    /**
     * The one player reused by every page; it is created lazily with requireContext, so it must
     * first be touched only while the fragment is attached.
     */
    internal val mVideoPlayer: TikTokVideoPlayer by lazy { TikTokVideoPlayer(requireContext()) }

    /**
     * True while the most recent response held items; an empty response stops further load-more
     * requests.
     */
    private var isUseLoadmore: Boolean = false
    /**
     * Blocks a second LOADMORE request until the page observer receives the pending response and
     * clears this flag.
     */
    private var isLoading: Boolean = false
    private var currentPosition: Int = 0
    private var prePosition: Int? = null

    private val mOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Set only by drag or settle states, so it tells user swipes apart from selections made
        // without scrolling.
        private var isScrolled: Boolean = false
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> {
                    isScrolled = false
                }
                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    isScrolled = true
                    prePosition = currentPosition
                }
                ViewPager2.SCROLL_STATE_SETTLING -> {
                    isScrolled = true
                    prePosition = currentPosition
                }
            }
        }

        // 释放上一个播放器，在选中的页面重新初始化播放器并开始播放
        override fun onPageSelected(position: Int) {
            // Captured before release so the stop statistics in onCompletion and onVideoPause
            // carry the position reached in the outgoing video.
            mCurrentPositionWhenPlaying = mVideoPlayer.currentPositionWhenPlaying
            if (mVideoPlayer.currentPlayer.isInPlayingState) {
                mVideoPlayer.currentPlayer.release()
            }
            // After INIT, setCurrentItem(0) selects page 0 without any scroll, and the position ==
            // 0 check lets that first video start. A selection of any other page reached without
            // dragging or settling leaves the player released and idle.
            if (isScrolled || position == 0) {
                val itemData: VideoDetailModel = mAdapter.getItem(position)
                currentPosition = position
                initFullscreen()
                GSYVideo.initTikTokVideoPlayerWithoutThumb {
                    setUrl(itemData.playUrl)
                    setPlayPosition(position)
                }.build(mVideoPlayer)
                mVideoPlayer.startPlayLogic()
                // The player is built first and then re-parented into the selected item's
                // container, so the same view moves from page to page.
                addVideoPlayerToItemView(position)
                fullScreen(position)
                snapshot(position)
                videoController(position)
                mVideoPlayer.setShareCallback {
                    showShare(itemData)
                }
                mVideoPlayer.setScreenshotCallback {
                    showScreenshot(it)
                }
                //增加视频播放次数
                lifecycleScope.launch {
                    DefaultApi.addReadCount(itemData.id, 2)
                }
                //增加金币-阅读
                IntegralManager.addIntegralReadNews(requireContext(), itemData.id)
                // For example, with 10 items, selecting position 9 requests LOADMORE using that
                // item's id, and isLoading prevents a repeat request while the call is in flight.
                if (isUseLoadmore && !isLoading && mAdapter.itemCount - 1 == position) {
                    viewModel.getPageData(TikTokState.LOADMORE, itemData.id)
                    isLoading = true
                }
            }
        }
    }

    override fun init() {
        mVideoPlayer.playTag = PLAY_TAG
    }

    override fun lazyInit() {
        viewModel.getPageData(TikTokState.INIT)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.registerOnPageChangeCallback(mOnPageChangeCallback)
        viewModel.pageLiveData.observe(this) {
            if (it.state == TikTokState.INIT) {
                // An empty initial list disables load-more entirely.
                isUseLoadmore = it.list.isNotEmpty()
                mAdapter.setList(it.list)
                binding.recyclerView.setCurrentItem(0)
            } else {
                isUseLoadmore = it.list.isNotEmpty()
                isLoading = false
                // An empty load-more page adds nothing and, through isUseLoadmore above, ends
                // further paging.
                if (it.list.isNotEmpty()) mAdapter.addData(it.list)
            }
        }
        viewModel.loadingLiveData.observe(this) {
            binding.loadingView.visibility = if (it.not()) View.INVISIBLE else View.VISIBLE
        }
        // Like events from elsewhere update the matching item's model in place, and the
        // "payload_interact" payload limits the rebind to the interaction views.
        LiveEventBus.get("like_done", EventLikeModel::class.java).observe(this) {
            val model = mAdapter.data.find { model -> model.id == it.contentId }
            // The index is computed before the null check but is only used when a matching item
            // exists.
            val index = mAdapter.getItemPosition(model)
            if (model != null) {
                model.interactiveModel?.status?.isLike = it.isLike == true
                model.interactiveModel?.statistics?.likeCount = it.likeCount.toInt()
                mAdapter.notifyItemChanged(index, "payload_interact")
            }
        }
    }

    override fun getGSYVideoPlayer(): TikTokVideoPlayer {
        return mVideoPlayer
    }

    override fun isAutoBackgroundPlay(): Boolean {
        return GSYVideo.isAutoBackgroundPlay()
    }

    override fun onPrepared() {
        super.onPrepared()
        // getItemOrNull keeps the statistics call from failing if currentPosition is out of range;
        // id and title are then passed as null.
        val itemData: VideoDetailModel? = mAdapter.getItemOrNull(currentPosition)
        StatisticsHelper.startVideo(itemData?.id,itemData?.title,mVideoPlayer.duration)
    }

    override fun onCompletion() {
        super.onCompletion()
        val itemData: VideoDetailModel? = mAdapter.getItemOrNull(currentPosition)
        StatisticsHelper.stopVideoCompletion(itemData?.id,itemData?.title,mVideoPlayer.duration,mCurrentPositionWhenPlaying)
    }

    override fun onVideoPause() {
        super.onVideoPause()
        val itemData: VideoDetailModel? = mAdapter.getItemOrNull(currentPosition)
        // A pause is reported through the same stop call as completion, using the position saved
        // on the last page change.
        StatisticsHelper.stopVideoCompletion(itemData?.id,itemData?.title,mVideoPlayer.duration,mCurrentPositionWhenPlaying)
    }

    private fun addVideoPlayerToItemView(position: Int) {
        // Returns without attaching if the page's view is not currently bound, for example when it
        // is not yet laid out.
        val container: RelativeLayout = mAdapter.getViewByPosition(position, R.id.rl_container) as? RelativeLayout
            ?: return
        // A view can have only one parent, so the player is detached from the previous page's
        // container first.
        if (mVideoPlayer.parent != null) {
            (mVideoPlayer.parent as ViewGroup).removeView(mVideoPlayer)
        }
        // Inserted at index 1, so it draws above the container's first child and below any later
        // children.
        container.addView(mVideoPlayer, 1)
    }

    private fun fullScreen(position: Int) {
        mAdapter.getViewByPosition(position, R.id.iv_full)?.throttleClick {
            showFull()
        }
    }

    private fun snapshot(position: Int) {
        mAdapter.getViewByPosition(position, R.id.ll_screen)?.throttleClick {
            mVideoPlayer.screenshot {
                showScreenshot(it)
            }
        }
    }

    /**
     * A single tap toggles playback, and a double tap performs a click on the page's like view
     * when one exists.
     */
    private fun videoController(position: Int) {
        val like = mAdapter.getViewByPosition(position, R.id.ll_like)
        mAdapter.getViewByPosition(position, R.id.video_controller)?.also { v ->
            val gestureDetector = GestureDetectorCompat(
                v.context,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        mVideoPlayer.togglePlay()
                        return super.onSingleTapConfirmed(e)
                    }

                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        like?.performClick()
                        return super.onDoubleTap(e)
                    }
                }
            )
            // Returning true consumes every event so the detector sees full gesture sequences;
            // other touch handling on this view is bypassed.
            v.setOnTouchListener { _, event ->
                gestureDetector.onTouchEvent(event)
                true
            }
        }
    }

    /**
     * The play icon is hidden while the video is preparing, playing, buffering or in error, and
     * shown only on pause. Other states leave the icon and bottom container as they are.
     */
    override fun onStateChanged(state: Int) {
        when (state) {
            GSYVideoView.CURRENT_STATE_PREPAREING,
            GSYVideoView.CURRENT_STATE_PLAYING,
            GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START,
            GSYVideoView.CURRENT_STATE_ERROR -> {
                mAdapter.getViewByPosition(currentPosition, R.id.iv_play)?.visibility = View.GONE
                mVideoPlayer.showBottomContainer(false)
            }
            GSYVideoView.CURRENT_STATE_PAUSE -> {
                mAdapter.getViewByPosition(currentPosition, R.id.iv_play)?.visibility = View.VISIBLE
                mVideoPlayer.showBottomContainer(true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback holds fragment state, so it is removed along with the view to stop it
        // firing on a destroyed view.
        binding.recyclerView.unregisterOnPageChangeCallback(mOnPageChangeCallback)
    }

    companion object {
        /**
         * Assigned to the player in init as its play tag.
         */
        private const val PLAY_TAG = "TikTokFragment"
    }
}
