/*
 * Plays one video detail in a vertical TikTok-style pager, reusing a single SampleCoverVideo that
 * is moved into whichever page is selected. On each selection the page-change callback re-parents
 * the player, wires that page's fullscreen, screenshot and play/pause views, may open the comment
 * dialog, then builds options and starts playback. init attaches the GSY callback that applies the
 * shared mute state and restores orientation after fullscreen. Lifecycle events go to the global
 * GSYVideoManager.
 */
package com.welmenia.media.video.ui.fragment

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.share.screenshotToShare
import com.welmenia.media.style.ui.dialog.BottomCommentListDialog
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo
import com.welmenia.media.utils.VideoMuteHolder
import com.welmenia.media.video.R
import com.welmenia.media.video.databinding.VideoFragmentVideoDetailTiktokBinding
import com.welmenia.media.video.model.VideoDetailModel
import com.welmenia.media.video.ui.adapter.TikTokAdapter
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

class VideoTikTokFragment : BaseLazyFragment(R.layout.video_fragment_video_detail_tiktok) {

    private val binding by viewBinding<VideoFragmentVideoDetailTiktokBinding>()
    /**
     * Set by the caller before lazyInit; when null the adapter receives no list, so nothing is
     * loaded into the pager.
     */
    @JvmField
    var mVideoDetailModel: VideoDetailModel? = null
    private var mOrientationUtils: OrientationUtils? = null

    // 是否展开评论弹窗
    @JvmField
    var isExpandComment = false

    private val mAdapter: TikTokAdapter by lazy {
        TikTokAdapter()
    }
    /**
     * Created once on first access and shared by every page instead of one player per page.
     */
    private val mVideoPlayer: SampleCoverVideo by lazy {
        SampleCoverVideo(requireContext()).apply {
            GSYVideo.hideTitleBar(this)
            // 隐藏系统全屏按钮
            fullscreenButton.visibility = View.GONE
            setTiktok(true)
            isScreenshotEnable = true
        }
    }

    override fun init() {
        // Sensor rotation is disabled, so orientation changes only through resolveByClick in
        // fullScreen and backToProtVideo when fullscreen exits.
        mOrientationUtils = OrientationUtils(requireActivity(), mVideoPlayer).apply {
            isEnable = false
        }
        mVideoPlayer.setVideoAllCallBack(mGSYCallBack)
    }

    override fun lazyInit() {
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.registerOnPageChangeCallback(mOnPageChangeCallback)
        mVideoDetailModel?.let {
            mAdapter.setList(listOf(it))
            binding.recyclerView.currentItem = 0
        }
    }

    private fun addVideoPlayerToItemView(position: Int) {
        // Leaves the player where it is if this page's container is not found or is not a
        // RelativeLayout.
        val itemView = mAdapter.getViewByPosition(position, R.id.rl_container) as? RelativeLayout ?: return
        // 先将先前显示的视频移除
        (mVideoPlayer.parent as ViewGroup?)?.removeView(mVideoPlayer)
        // Index 1 puts the player above the page's cover and beneath its overlay controls, so they
        // stay visible and clickable.
        itemView.addView(mVideoPlayer, 1)
    }

    private fun fullScreen(position: Int) {
        mAdapter.getViewByPosition(position, R.id.iv_full)?.throttleClick {
            mOrientationUtils?.resolveByClick()
            mVideoPlayer.startWindowFullscreen(this.context, true, true)
        }
    }

    private fun snapshot(position: Int) {
        mAdapter.getViewByPosition(position, R.id.ll_screen)?.throttleClick {
            // A null bitmap means no frame was captured, and nothing is shared.
            mVideoPlayer.taskShotPic { oldBitmap ->
                oldBitmap ?: return@taskShotPic
                val newBitmap = Bitmap.createBitmap(oldBitmap, 0, 0, oldBitmap.width, oldBitmap.height)
                screenshotToShare(requireActivity(), newBitmap)
            }
        }
    }

    private fun videoController(position: Int) {
        val imagePlay = mAdapter.getViewByPosition(position, R.id.iv_play)
        mAdapter.getViewByPosition(position, R.id.video_controller)?.throttleClick {
            mVideoPlayer.run {
                // Pausing shows the play icon and bottom container; resuming hides both, so the
                // overlay matches the state after the tap.
                if (isPlaying) {
                    onVideoPause()
                    imagePlay?.visibility = View.VISIBLE
                    showBottomContainer(true)
                } else {
                    onVideoResume()
                    imagePlay?.visibility = View.GONE
                    showBottomContainer(false)
                }
            }
        }
    }

    private fun showCommentDialog() {
        // Called on every page selection, so while the flag stays true the dialog opens again each
        // time; a null title is passed as an empty string.
        if (isExpandComment) {
            mVideoDetailModel?.apply {
                BottomCommentListDialog.show(requireActivity(), id, title ?: "", isComment, 2)
            }
        }
    }

    private val mOnPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val itemModel = mAdapter.getItem(position)

            addVideoPlayerToItemView(position)
            fullScreen(position)
            snapshot(position)
            videoController(position)
            showCommentDialog()

            // displayMode 1 selects the vertical cover and any other value, such as 0, the
            // horizontal one; the options are built into the shared player before startPlayLogic
            // loads the url.
            GSYVideo.initGSYVideoTikTokOption(
                requireContext(),
                itemModel.url,
                if (itemModel.displayMode == 1) itemModel.verticalCoverImage else itemModel.horizontalCoverImage,
                itemModel.title,
                itemModel.id,
                itemModel.displayMode,
                false,
                true
            ).build(mVideoPlayer)
            mVideoPlayer.startPlayLogic()
        }
    }

    private val mGSYCallBack = object : GSYSampleCallBack() {
        override fun onPrepared(url: String, vararg args: Any?) {
            super.onPrepared(url, *args)
            // Applied on each prepare so every newly loaded video follows the mute setting held by
            // VideoMuteHolder.
            GSYVideoManager.instance().isNeedMute = VideoMuteHolder.getInstance().isMute
        }

        override fun onQuitFullscreen(url: String, vararg args: Any?) {
            super.onQuitFullscreen(url, *args)
            mOrientationUtils?.backToProtVideo()
        }
    }

    override fun onPause() {
        super.onPause()
        // Acts on GSYVideoManager's global player state rather than on this fragment's view alone.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }
}
