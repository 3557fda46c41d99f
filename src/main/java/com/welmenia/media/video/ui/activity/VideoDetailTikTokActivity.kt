/*
 * Shows one full-screen vertical video detail page: it loads the detail for the injected jump id,
 * then wires the player and the like, comment, share, collect, fullscreen and screenshot controls
 * from the loaded model. onCreate sets up the state layout and the view model observers, and each
 * successful result goes through setupData, which builds the player through GSYVideo and starts
 * playback. Player state callbacks toggle the play icon and the bottom bar. onPrepared and
 * onCompletion report playback statistics from the stored current model. mCurVideoModel must be
 * assigned before setupData runs, because the player builder reads that field rather than its
 * parameter.
 */
package com.welmenia.media.video.ui.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.welmenia.media.extensions.onDoubleClick
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadBlurImage
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.base.video.BaseTikTokVideoFullActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.execute
import com.welmenia.media.style.extensions.formatNumberHandle
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareTiktok
import com.welmenia.media.style.share.screenshotToShare
import com.welmenia.media.style.ui.dialog.BottomCommentListDialog
import com.welmenia.media.style.ui.dialog.ResponsibilityDialog
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.utils.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.utils.tracker.StatisticsHelper
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.TikTokVideoPlayer
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeType
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.video.R
import com.welmenia.media.video.databinding.VideoActivityVideoDetailTiktokBinding
import com.welmenia.media.video.model.VideoDetailModel
import com.welmenia.media.video.viewmodels.VideoDetailViewModel
import com.blankj.utilcode.util.ToastUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import kotlinx.coroutines.launch

@DetailsWhitelist
@PageWhitelist
class VideoDetailTikTokActivity : BaseTikTokVideoFullActivity(R.layout.video_activity_video_detail_tiktok) {

    private val binding: VideoActivityVideoDetailTiktokBinding by viewBinding()
    private val viewModel: VideoDetailViewModel by viewModels()
    /**
     * Latest loaded model. The result observer assigns it before calling setupData, because the
     * player builder and the statistics callbacks read it. Until the first result arrives it is
     * null, so statistics would receive a null id and title.
     */
    private var mCurVideoModel: VideoDetailModel? = null

    /**
     * Content id filled through the Autowired annotation. It is the key for the detail request,
     * the player's play tag and the reading-points credit. JvmField exposes it as a plain field.
     */
    @JvmField
    @Autowired
    var mJumpId: String? = null

    /**
     * Local collect state. setupData seeds it from the model, each toggle replaces it with the
     * value returned by the view model callback, and the next toggle sends it back as the current
     * state.
     */
    private var isCollect: Boolean = false

    override fun getGSYVideoPlayer(): TikTokVideoPlayer {
        return binding.videoPlayer
    }

    /**
     * Defers to the global GSYVideo setting.
     */
    override fun isAutoBackgroundPlay(): Boolean {
        return GSYVideo.isAutoBackgroundPlay()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarTransparentCompat(binding.titleBar)
        binding.videoPlayer.setPlayTag(mJumpId)
        // Reading points are credited as soon as the page opens, before the detail has loaded.
        IntegralManager.addIntegralReadNews(this, mJumpId)
        // The refresh handler is the only place in this file that requests the detail, and it
        // always uses the same mJumpId.
        binding.stateLayout.onRefresh {
            viewModel.getVideoDetail(mJumpId)
        }.showLoading()
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }

        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        // Every emission rebuilds the whole page, so setupData re-registers all click handlers and
        // rebuilds the player each time.
        viewModel.result.observe(this) {
            binding.stateLayout.showContent()
            mCurVideoModel = it
            setupData(it)
            val title = if (it.isMediaGroup) {
                toText(R.string.txt_responsibility) to Configuration.instance.disclaimer
            } else {
                toText(R.string.str_copyright_notice) to Configuration.instance.copyrightNotice
            }
            val contentStr = title.second
            // A null or empty body leaves the label untouched, so a dialog with no content is
            // never wired up.
            if (!contentStr.isNullOrEmpty()) {
                binding.tvResponsibility.run {
                    text = title.first
                    isVisible = true
                    throttleClick {
                        ResponsibilityDialog.show(this@VideoDetailTikTokActivity, contentStr, title.first)
                    }
                }
            }
        }
    }

    private fun setupData(item: VideoDetailModel) {
        binding.tvTitle.text = item.title

        // The blurred thumbnail serves as the backdrop behind the player.
        binding.ivCover.loadBlurImage(item.thumbUrl(), radius = 25f)
        // Media-group items show the group avatar and name, and a tap opens the group's details
        // through startDetails with fixed arguments "2" and "24". Other items hide the avatar,
        // show the author, and get no click handler here.
        if (item.isMediaGroup) {
            binding.run {
                ivMediaHead.isVisible = true
                ivMediaHead.loadImage(
                    item.groupImageUrl,
                    R.mipmap.pic_login_avatar_def,
                    R.mipmap.pic_login_avatar_def
                )
                tvName.text = item.groupName
                llName.throttleClick {
                    startDetails(this@VideoDetailTikTokActivity, "2", "24", item.groupId)
                }
            }
        } else {
            binding.ivMediaHead.isVisible =  false
            binding.tvName.text = item.author
        }
        initFullscreen()

        // The builder reads mCurVideoModel, which holds the same object as item because the
        // observer assigns it first. When the model is null, displayMode falls back to 1. The URL
        // is resolved through PathUtils.absolutePath before it is set.
        GSYVideo
            .initTikTokVideoPlayerWithBuilder(this@VideoDetailTikTokActivity, mCurVideoModel?.thumbUrl(), mCurVideoModel?.displayMode ?: 1
            ) {
                setUrl(PathUtils.absolutePath(mCurVideoModel?.url))
                setPlayTag(mJumpId)
                setVideoTitle(mCurVideoModel?.title)
            }
            .build(binding.videoPlayer)
        binding.videoPlayer.startPlayLogic()
        binding.videoPlayer.setShareCallback {
            shareTiktok(
                this,
                item.id,
                2,
                ShareModel(
                    item.shareUrl,
                    item.shareTitle,
                    item.shareImageUrl,
                    item.shareDescription
                )
            )
        }

        binding.videoPlayer.setScreenshotCallback {
            screenshotToShare(this, it)
        }
        // 双击点赞
        binding.videoController.onDoubleClick {
            // A double tap reuses the like button's click, so both gestures go through the same
            // LikeHelper handling.
            binding.llLike.performClick()
        }
        // 点赞
        val updateHelper =
            LikeUpdateHelper(
                this@VideoDetailTikTokActivity,
                contentId = item.id,
                sourceName = item.title,
                contentType = 2
            )
        // LikeHelper binds to llLike using the current like status and count. Whether liking is
        // allowed comes from isCanLike, and the update helper sends content type 2, the same type
        // used for sharing, comments and collecting.
        LikeHelper(this@VideoDetailTikTokActivity, binding.llLike).run {
            initView(
                LikeType.VIDEO_FULL,
                item.interactiveModel?.status?.isLike,
                item.interactiveModel?.statistics?.likeCount,
                binding.ivLike,
                binding.tvLikeNum,
                true,
            )
            initEvent(item.isCanLike)
            setUpdateHelper(updateHelper)
        }

        // A missing count becomes the text "null" before formatting. If formatting returns an
        // empty string, the plain comment label is shown instead.
        binding.tvCommentNum.text = formatNumberHandle(item.interactiveModel?.statistics?.commentCount.toString()).let {
            if (TextUtils.isEmpty(it)) toText(R.string.video_comment) else it
        }
        binding.llComment.throttleClick {
            // A null title is sent as an empty string. isComment is passed so the dialog receives
            // the item's comment setting.
            BottomCommentListDialog.show(this@VideoDetailTikTokActivity, item.id, item.title ?: "", item.isComment, 2)
        }
        // 分享
        binding.llShare.throttleClick {
            // Shares the same ShareModel as the player's share callback, and also shows a toast
            // when the share succeeds.
            shareTiktok(
                this@VideoDetailTikTokActivity,
                item.id,
                2,
                ShareModel(
                    item.shareUrl,
                    item.shareTitle,
                    item.shareImageUrl,
                    item.shareDescription
                ),
                { isSuc ->
                    if (isSuc) {
                        ToastUtils.showLong(R.string.video_share_success)
                    }
                }
            )
        }

        // A missing status counts as not collected. The initial icon is set statically, without
        // animation.
        isCollect = item.interactiveModel?.status?.isCollect ?: false
        binding.tvCollect.text = (toText(if (isCollect) R.string.video_have_collection else R.string.video_collection))
        binding.ivCollect.setImageResource(if (isCollect) R.mipmap.icon_video_cllection_orange_32_sel else R.mipmap.icon_video_cllection_white_32)

        // 收藏
        binding.llCollect.throttleClick {
            // The current isCollect is passed to updateCollectStatus. The value the callback
            // returns becomes the new state, and the collect icon animates through the lottie
            // asset, with the white icon as the uncollected image.
            lifecycleScope.launch {
                viewModel.updateCollectStatus(item.id, 2, item.title ?: "", isCollect) {
                    isCollect = it
                    binding.tvCollect.text = (toText(if (isCollect) R.string.video_have_collection else R.string.video_collection))
                    binding.ivCollect.execute("lottie/collect_douyin.json", isCollect, R.mipmap.icon_video_cllection_white_32)
                }
            }
        }

        // The fullscreen button appears only when displayMode is 2.
        binding.llFull.isVisible = item.displayMode == 2
        binding.llFull.throttleClick {
            showFull()
        }
        // 分享截屏
        binding.llScreen.throttleClick {
            // Captures the player's current frame and passes it to the screenshot share.
            binding.videoPlayer.screenshot {
                screenshotToShare(this@VideoDetailTikTokActivity, it)
            }
        }
    }

    /**
     * Preparing, playing, buffering and error hide the play icon and the bottom container. Pause
     * shows both. Every other state leaves them as they are.
     */
    override fun onStateChanged(state: Int) {
        when(state) {
            GSYVideoView.CURRENT_STATE_PREPAREING, GSYVideoView.CURRENT_STATE_PLAYING,
            GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START, GSYVideoView.CURRENT_STATE_ERROR -> {
                // 加载、播放、缓冲或出错时隐藏
                binding.ivPlay.isGone = true
                binding.videoPlayer.showBottomContainer(false)
            }
            GSYVideoView.CURRENT_STATE_PAUSE -> {
                // 暂停时显示，并展开控制栏
                binding.ivPlay.isVisible = true
                binding.videoPlayer.showBottomContainer(true)
            }
        }
    }

    override fun onPrepared() {
        super.onPrepared()
        // Playback start is reported once the player is prepared, so the duration is available.
        StatisticsHelper.startVideo(mCurVideoModel?.id, mCurVideoModel?.title, binding.videoPlayer.duration)
    }

    override fun onCompletion() {
        super.onCompletion()
        // Completion also reports mCurrentPositionWhenPlaying from the base class along with the
        // duration.
        StatisticsHelper.stopVideoCompletion(mCurVideoModel?.id, mCurVideoModel?.title, binding.videoPlayer.duration, mCurrentPositionWhenPlaying)
    }
}
