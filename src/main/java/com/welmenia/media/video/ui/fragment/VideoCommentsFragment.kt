/*
 * Shows one video's player, title, comment list and interaction bar. All setup waits for lazyInit
 * and reads mVideoDetailModel, which the host must assign first; without a model nothing is set
 * up. The player is configured through GSYVideo helpers, and a CommentManager loads and pages the
 * comments, with its callbacks driving the refresh and state layouts. An asynchronous
 * interaction-status request fills the bottom bar, and pause and destroy act on players through
 * the process-wide GSYVideoManager.
 */
package com.welmenia.media.video.ui.fragment

import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.utils.VideoMuteHolder
import com.welmenia.media.video.R
import com.welmenia.media.video.databinding.VideoFragmentVideoDetailCommentsBinding
import com.welmenia.media.video.model.VideoDetailModel
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

class VideoCommentsFragment : BaseLazyFragment(R.layout.video_fragment_video_detail_comments) {

    private val binding by viewBinding<VideoFragmentVideoDetailCommentsBinding>()

    /** 用户点击的是否为展开评论 */
    @JvmField
    var isExpandComment: Boolean = false
    /**
     * Created in initVideoPlayer with automatic rotation turned off; the fullscreen button and
     * quitting fullscreen use it to change orientation.
     */
    private var mOrientationUtils: OrientationUtils? = null

    /**
     * Created on first use, which needs an attached context; onDestroy calls release on it.
     */
    private val mCommentManager: CommentManager by lazy { CommentManager(requireContext()) }
    @JvmField
    var mVideoDetailModel: VideoDetailModel? = null

    override fun init() {

    }

    override fun lazyInit() {
        mVideoDetailModel?.let {
            binding.titleView.text = it.title
            initVideoPlayer(it)
            initCommentList(it)
            initCommentView(model = it)
        }
    }

    private fun initVideoPlayer(model: VideoDetailModel) {
        with(binding.videoPlayer) {
            // Content type 2 is the same code passed to the comment manager and the bottom bar, so
            // all three refer to the same kind of content.
            contentType = 2
            setActivity(requireActivity())
            contentId = model.id
            shareModel = ShareModel(
                shareUrl = model.shareUrl,
                shareTitle = model.shareTitle,
                shareImageUrl = model.shareImageUrl,
                shareDescription = model.shareDescription
            )

            // With setEnable(false) the sensor no longer rotates the screen, so orientation
            // changes only through resolveByClick on the fullscreen button and backToProtVideo on
            // leaving fullscreen.
            mOrientationUtils = OrientationUtils(requireActivity(), this).apply { setEnable(false) }
            val builder = GSYVideo.initGSYVideoOption(requireContext(), model.url, model.horizontalCoverImage, model.title, model.id)
            GSYVideo.hideTitleBar(this)
            // Options from initGSYVideoOption (URL, cover, title, id) are applied to this player
            // before the callbacks and fullscreen handler are attached.
            builder.build(this)

            setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String, vararg objects: Any) {
                    super.onPrepared(url, *objects)
                    // Copies the app-wide mute choice from VideoMuteHolder onto the shared manager
                    // whenever a video becomes ready.
                    GSYVideoManager.instance().isNeedMute = VideoMuteHolder.getInstance().isMute
                }

                override fun onEnterFullscreen(url: String, vararg objects: Any) {
                    super.onEnterFullscreen(url, *objects)
                }

                override fun onQuitFullscreen(url: String, vararg objects: Any) {
                    super.onQuitFullscreen(url, *objects)
                    mOrientationUtils?.backToProtVideo()
                }
            })

            GSYVideo.fullscreen(this) { mOrientationUtils?.resolveByClick() }

            // Playback is posted to the view's message queue, so it starts after the configuration
            // above has run.
            post { this.startPlayLogic() }
        }
    }

    private fun initCommentList(model: VideoDetailModel) {
        binding.refreshLayout.setOnRefreshListener { mCommentManager.refresh() }

        binding.refreshLayout.setOnLoadMoreListener { mCommentManager.loadMore() }

        // Binds the comment view to this video's id and comment flag, and sets the listener before
        // refresh, so the first load's callbacks reach the layouts.
        mCommentManager.bindView(binding.comment, model.id, null, model.isComment, 2, 1)
        mCommentManager.setOnBindCommentListener(object : CommentManager.OnBindCommentListener {

            override fun onError(e: Throwable) {
                binding.stateLayoutDiscuss.showError()
            }

            override fun onFinishRefresh() {
                // One callback ends both the refresh and load-more indicators, since either action
                // may be the one finishing.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }

            override fun onEmpty() {
                binding.stateLayoutDiscuss.showEmpty()
            }

            override fun onContentView() {
                binding.stateLayoutDiscuss.showContent()
            }

            override fun onLoadMoreEnable(enable: Boolean) {
                binding.refreshLayout.setEnableLoadMore(enable)
            }
        })
        // Loads the first page; later pages come from the load-more listener.
        mCommentManager.refresh()
    }

    private fun initCommentView(model: VideoDetailModel) {
        // The bottom bar is filled only when the status request returns, using statistics for
        // counts and status for the collect and like flags; a null title is sent as an empty
        // string.
        DefaultApiRepository.getInstance().getInteractionStatus(this, model.id) {
            val (statistics, status) = it

            with(binding.bottomView) {
                setActivity(requireActivity())
                setContent(
                    model.id, model.title ?: "", 2, ShareModel(
                        shareUrl = model.shareUrl,
                        shareTitle = model.shareTitle,
                        shareImageUrl = model.shareImageUrl,
                        shareDescription = model.shareDescription
                    )
                )
                setCollectStatus(status.isCollect)
                setLikeStatus(status.isLike, statistics.likeCount)
                setCommentStatus(statistics.commentCount, model.isComment)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback through the static GSYVideoManager when the fragment pauses.
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // releaseAllVideos releases every player held by the shared manager, and then the comment
        // manager is released.
        GSYVideoManager.releaseAllVideos()
        mCommentManager.release()
    }
}
