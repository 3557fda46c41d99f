/*
 * Loads one video detail by mJumpId through VideoDetailViewModel and shows loading, empty or error
 * states until a result arrives. Each result fills the title, notice link and tag, then sets up
 * the player, the comment list and the bottom tool bar, in that order. mCurVideoModel is a
 * lateinit that only initVideoPlayer assigns, so the option builder and the playback statistics
 * callbacks need a result to have arrived first. CommentManager is created in onCreate and
 * released in onDestroy. Pull-to-refresh, the discussion state layout's retry and a
 * "comment_success" event all refresh it.
 */
package com.welmenia.media.video.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.base.video.BaseVideoFullActivity
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareTiktok
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.utils.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.utils.tracker.StatisticsHelper
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.style.widget.bottomToolView.BottomToolViewHelper
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.HeadVideoPlayer
import com.welmenia.media.style.ui.dialog.ResponsibilityDialog
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.video.R
import com.welmenia.media.video.databinding.VideoActivityVideoDetailBinding
import com.welmenia.media.video.model.VideoDetailModel
import com.welmenia.media.video.viewmodels.VideoDetailViewModel
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import kotlinx.coroutines.launch

@DetailsWhitelist
@PageWhitelist
class VideoDetailActivity : BaseVideoFullActivity<HeadVideoPlayer>(R.layout.video_activity_video_detail) {
    /**
     * Created in onCreate before the result observer, because initCommentList and the
     * "comment_success" observer both use it.
     */
    lateinit var mCommentManager: CommentManager
    @JvmField
    var mJumpId: String? = null
    @JvmField
    var batchCode: String? = null
    /**
     * Set only by initVideoPlayer. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mCurVideoModel: VideoDetailModel

    internal val binding by viewBinding<VideoActivityVideoDetailBinding>()
    private val viewModel: VideoDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showStatusBarDarkCompat(binding.statusBar)
        binding.titleBar.setSystemPadding()
        binding.titleBar.setOnBackListener { finish() }

        // Tags the player with the jump id before any detail has loaded. The option builder later
        // tags it again with the model id.
        binding.videoPlayer.setPlayTag(mJumpId)
        IntegralManager.addIntegralReadNews(this, mJumpId)
        // The retry action repeats the detail request, and the loading state shows until one of
        // the observers below switches it.
        binding.stateLayout.onRefresh {
            viewModel.getVideoDetail(mJumpId)
        }.showLoading()
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }

        mCommentManager = CommentManager(this)
        // Runs again on every emission, so repeated results rebind the player, comment manager and
        // bottom bar each time.
        viewModel.result.observe(this) { model ->
            binding.stateLayout.showContent()
            binding.titleView.text = model.title
            // Media-group content shows the disclaimer, other content the copyright notice
            var dialogTitle = R.string.txt_responsibility.toText()
            val data = if (model.isMediaGroup) {
                Configuration.instance.disclaimer
            } else {
                R.string.str_copyright_notice.toText().also { dialogTitle = it }
                Configuration.instance.copyrightNotice
            }
            // Null or empty text leaves tvResponsibility untouched, so it keeps whatever
            // visibility the layout gave it.
            data?.let {
                if (it.isNotEmpty()) {
                    binding.tvResponsibility.run {
                        text = dialogTitle
                        visibility = View.VISIBLE
                        throttleClick {
                            ResponsibilityDialog.show(this@VideoDetailActivity, it, dialogTitle)
                        }
                    }
                }
            }
            binding.tvTag.text = if (model.isMediaGroup) model.groupName else model.author
            // Must run before anything that reads mCurVideoModel, since it is where that property
            // is assigned.
            initVideoPlayer(model)
            initCommentList(model)
            initCommentView(model)
        }

        // Only a true payload refreshes the comments. Observing with this activity stops delivery
        // once it is destroyed.
        LiveEventBus.get("comment_success", Boolean::class.java).observe(this) {
            if (it) mCommentManager.refresh()
        }

        // Passing the current typeface back keeps its family and only adds bold.
        binding.tvAllComment.setTypeface(binding.tvAllComment.typeface, Typeface.BOLD)
    }

    override fun getGSYVideoPlayer(): HeadVideoPlayer = binding.videoPlayer

    /**
     * Builds the player options from mCurVideoModel, so it can only work after a result has set
     * it. The URL goes through PathUtils.absolutePath before use.
     */
    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        return GSYVideo.initCommonsVideoPlayerWithBuilder(
                context = this,
                thumbUrl = mCurVideoModel.thumbUrl(),
                videoDisplayMode = mCurVideoModel.displayMode
        ) {
            setUrl(PathUtils.absolutePath(mCurVideoModel.url))
            setVideoTitle(mCurVideoModel.title)
            setPlayTag(mCurVideoModel.id)
        }
    }

    override fun isAutoBackgroundPlay(): Boolean {
        return GSYVideo.isAutoBackgroundPlay()
    }

    /**
     * Reports playback start with the model's id and title and the player's duration at that
     * moment.
     */
    override fun onPrepared() {
        super.onPrepared()
        StatisticsHelper.startVideo(
                mCurVideoModel.id,
                mCurVideoModel.title,
                binding.videoPlayer.duration)
    }

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        StatisticsHelper.stopVideoAutoCompletion(
                mCurVideoModel.id,
                mCurVideoModel.title,
                binding.videoPlayer.duration)
    }

    /**
     * Unlike auto-completion, this report also passes the position reached while playing.
     */
    override fun onCompletion() {
        super.onCompletion()
        StatisticsHelper.stopVideoCompletion(
                mCurVideoModel.id,
                mCurVideoModel.title,
                binding.videoPlayer.duration,
                getMCurrentPositionWhenPlaying())
    }

    private fun initVideoPlayer(model: VideoDetailModel) {
        mCurVideoModel = model
        initVideoBuilderMode()
        // Posting queues the start on the player's UI-thread message queue, so playback begins
        // after this setup has returned.
        binding.videoPlayer.post { binding.videoPlayer.startPlayLogic() }
        binding.videoPlayer.setShareCallback {
            shareTiktok(this, model.id, 2, model.run {
                ShareModel(
                    shareUrl = shareUrl,
                    shareTitle = shareTitle,
                    shareImageUrl = shareImageUrl,
                    shareDescription = shareDescription
                )
            })
        }
    }

    private fun initCommentList(model: VideoDetailModel) {
        // Pull-to-refresh reloads only the comments. finishRefresh is called back through
        // onCommentFinishRefresh.
        binding.refreshLayout.setOnRefreshListener { mCommentManager.refresh() }
        mCommentManager.bindView(
            container = binding.comment,
            contentId = model.id,
            commentable = model.isComment,
            contentType = 2,
            contentSubType = 1,
            canLike = model.isCanLike
        )

        // Maps each comment-loading outcome to a state of stateLayoutDiscuss, and ends the
        // pull-to-refresh animation.
        mCommentManager.setOnBindCommentListener(object : CommentManager.OnBindCommentListener {
            override fun onCommentFinishRefresh() {
                binding.refreshLayout.finishRefresh()
            }

            override fun onCommentEmpty() {
                binding.stateLayoutDiscuss.showEmpty()
            }

            override fun onCommentError(e: Throwable) {
                binding.stateLayoutDiscuss.showError()
            }

            override fun onCommentContentView() {
                binding.stateLayoutDiscuss.showContent()
            }
        })
        // Starts the comment area in its loading state. Its retry action refreshes the comment
        // manager.
        binding.stateLayoutDiscuss.onRefresh {
            mCommentManager.refresh()
        }.showLoading()
    }

    private fun initCommentView(model: VideoDetailModel) {
        val shareModel = model.run {
            ShareModel(
                shareUrl = shareUrl,
                shareTitle = shareTitle,
                shareImageUrl = shareImageUrl,
                shareDescription = shareDescription
            )
        }
        val btvHelper = BottomToolViewHelper(this)
        // A null title is passed as an empty string.
        btvHelper.setContent(
            id = model.id,
            title = model.title ?: "",
            contentType = 2,
            commentEnable = model.isComment,
            likeEnable = model.isCanLike,
            model = shareModel
        )
        // Collection lasts until lifecycleScope is cancelled on destroy, and each emitted result
        // rebinds the bottom bar.
        lifecycleScope.launch {
            viewModel.getInteractive(model.id).collect { result ->
                bindBottomToolView(result, btvHelper, model)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy so the comment manager is released last.
        mCommentManager.release()
    }
}
