/*
 * Shows the detail page for one headline item. The detail is requested through the view model; its
 * micTopicDetail observer calls initViews, and its error stream switches the page to its error
 * state. initViews fills in the author or media-group header, the labelled title, either a video
 * or an image grid, comments, input, share, like and a disclaimer. CommentManager is created in
 * onCreate before initData, which registers callbacks that use it, and is released in onDestroy.
 * The latest model is kept in mCurDetailModel so that the video hooks can build player options
 * from it.
 */
package com.welmenia.media.news.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.singleImageSizeCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.global.JumpContentType
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityHeadlineDetailBinding
import com.welmenia.media.news.model.HeadLineDetailModel
import com.welmenia.media.news.viewmodels.HeadLineDetailViewModel
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.video.BaseEmptyVideoActivity
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.extensions.videoCoverUrl
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.utils.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.style.widget.followView.FollowHelper
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeType
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.PathUtils
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 名称: 详情-头条详情
 */
@DetailsWhitelist
@PageWhitelist
class HeadLineDetailActivity : BaseEmptyVideoActivity(R.layout.news_activity_headline_detail) {

    private val viewModel: HeadLineDetailViewModel by viewModels()
    val binding by viewBinding<NewsActivityHeadlineDetailBinding>()

    /**
     * Assigned in onCreate before initData runs; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mCommentManager: CommentManager
    /**
     * Stays null until the first detail arrives; getGSYVideoOptionBuilder then falls back to a
     * null cover and URL and display mode 1.
     */
    private var mCurDetailModel: HeadLineDetailModel? = null
    @JvmField
    var mJumpId: String? = null
    @JvmField
    var batchCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        // Must come before initData, whose refresh and event callbacks call into the manager.
        mCommentManager = CommentManager(this)
        initData()
        binding.videoPlayer.setPlayTag(mJumpId)
    }

    private fun initData() {
        // In the shown code findMictopDetail is called only from this callback, so the first load
        // depends on it running when the loading state is shown, as well as on retry.
        binding.stateLayout.onRefresh {
            viewModel.findMictopDetail(mJumpId)
        }.showLoading()

        // Pull-to-refresh reloads only the comments, not the detail; onCommentFinishRefresh stops
        // the refresh animation.
        binding.refreshLayout.setOnRefreshListener { mCommentManager.refresh() }

        // Counted once per onCreate, before the detail has loaded.
        IntegralManager.addIntegralReadNews(this, mJumpId)

        // Each emission runs initViews again, which re-registers its listeners and launches
        // another like-status request.
        viewModel.micTopicDetail.observe(this) { initViews(it) }
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }

        // A false event is ignored; only true refreshes the comment list.
        LiveEventBus.get("comment_success", Boolean::class.java).observe(this) {
            if (it) {
                mCommentManager.refresh()
            }
        }
    }

    private fun initViews(data: HeadLineDetailModel) = with(binding) {
        binding.stateLayout.showContent()
        mCurDetailModel = data
        tvCommentTitle.setTypeface(tvCommentTitle.typeface, Typeface.BOLD)
        // Both switches must be on. For example, if the item allows comments but the global switch
        // is off, the input is drawn in the 20% text colour and tapping it shows a toast instead
        // of the dialog.
        val canComment = data.isCanComment && Configuration.getInstance().globalCanComment()

        if (data.isMediaGroup) {
            tvFocus.isVisible = true
            ivHead.loadImage(
                data.groupImageUrl,
                placeholderDrawable = R.mipmap.pic_login_avatar_def,
                errorDrawable = R.mipmap.pic_login_avatar_def
            )
            commentName.text = data.groupName
            // Keeps data.groupIsFans in step with both outside status changes and the user's own
            // follow taps.
            FollowHelper(tvFocus, data.groupIsFans)
                .withId(data.groupId)
                .observeStatusChange(this@HeadLineDetailActivity) { data.groupIsFans = it }
                .build(followListener = { data.groupIsFans = it })
            // Only the media-group header opens a details page; the plain author header has no
            // click handler.
            throttleClick(ivHead, commentName) {
                startDetails(this@HeadLineDetailActivity, "2", JumpContentType.Details.MEDIA, data.groupId, title = data.groupName)
            }
        } else {
            tvFocus.isVisible = false
            ivHead.loadImage(
                data.authorHeadUrl,
                placeholderDrawable = R.mipmap.pic_login_avatar_def,
                errorDrawable = R.mipmap.pic_login_avatar_def
            )
            commentName.text = data.author
        }

        // An empty publish time leaves tvTime unchanged.
        if (!data.publishTime.isNullOrEmpty()) {
            tvTime.text = data.publishTime.formatTime()
        }

        // With labelName "A" and title "B" the text reads "#A#B". setForegroundColor colours only
        // the label span appended just before it.
        readmoreText.text = SpanUtils().apply {
            if (!data.labelName.isNullOrEmpty()) {
                append("#${data.labelName}#").apply { setForegroundColor(SkinTheme.colorPrimary()) }
            }
            append(data.title ?: "")
        }.create()

        input.setTextColor(
            (if (canComment) R.color.app_main_text_color_60 else R.color.app_main_text_color_20).toColorInt()
        )

        // A video with a non-empty URL takes precedence over images; with neither, both views are
        // hidden.
        if (data.video != null && !data.video?.url.isNullOrEmpty()) {
            binding.nineGridView.isVisible = false
            binding.videoPlayer.isVisible = true
            // Display mode 2 uses the horizontal size; any other value uses the vertical size.
            if (data.video?.thumbDisplayMode() == 2) {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
            }
            binding.videoPlayer.setRadius(4f.dp2px())
            // getGSYVideoOptionBuilder reads mCurDetailModel, which is why it is assigned at the
            // top of initViews before this call.
            initVideoBuilderMode()
            val coverUrl = data.video?.url?.videoCoverUrl()
            binding.videoPlayer.previewVideo(this@HeadLineDetailActivity, coverUrl, data.video?.url)
            binding.videoPlayer.startPlayLogic()
        } else if (!data.listNewsImage.isNullOrEmpty()) {
            binding.nineGridView.isVisible = true
            binding.videoPlayer.isVisible = false
            // The adapter is fed accessoryUrls, while the sizing and preview below use
            // listNewsImage.
            binding.nineGridView.adapter = NineGridImageAdapter(this@HeadLineDetailActivity, data.accessoryUrls)

            data.listNewsImage!!.getOrNull(0)?.let {
                // Only the first image decides the single-image size. For example, 800x600 gives
                // horizontal and 600x800 gives vertical; a square image counts as horizontal.
                if (it.width_2 >= it.height_2) {
                    binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeHorizontal)
                } else {
                    binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)
                }
            }
            binding.nineGridView.previewModel(this@HeadLineDetailActivity, data.listNewsImage)
        } else {
            binding.videoPlayer.isVisible = false
            binding.nineGridView.isVisible = false
        }

        // The same value 23 is also passed to the comment dialog, the share call and the like
        // helper below.
        mCommentManager.bindView(recycleView, data.id, data.isComment, 23, 1, data.isCanLike)
        mCommentManager.setOnBindCommentListener(object : CommentManager.OnBindCommentListener {
            override fun onCommentError(e: Throwable) {
                binding.stateLayoutDiscuss.showError()
            }

            override fun onCommentFinishRefresh() {
                binding.refreshLayout.finishRefresh()
            }

            override fun onCommentEmpty() {
                binding.stateLayoutDiscuss.showEmpty()
            }

            override fun onCommentContentView() {
                binding.stateLayoutDiscuss.showContent()
            }
        })
        // The retry on the comment area reloads only the comments.
        binding.stateLayoutDiscuss.onRefresh {
            mCommentManager.refresh()
        }.showLoading()

        input.throttleClick {
            // On a successful submit the dialog callback shows a toast, adds the comment integral
            // and reloads the list.
            if (canComment) {
                BottomInputDialog.commentStyleLight(
                    this@HeadLineDetailActivity, data.id, data.title ?: "", 23
                ) {
                    ToastUtils.showShort(R.string.txt_comment_success)
                    IntegralManager.addIntegralComment(this@HeadLineDetailActivity, mJumpId)
                    mCommentManager.refresh()
                }
            } else {
                ToastUtils.showLong(R.string.news_str_headline_detail_no_comment)
            }
        }

        // 分享
        btnShare.throttleClick {
            // The share result callback is ignored.
            shareContent(
                this@HeadLineDetailActivity, data.id, 23,
                ShareModel(data.shareUrl, data.shareTitle, data.shareImageUrl, data.shareDescription)
            ) { _, _ -> }
        }

        // 点赞
        lifecycleScope.launch {
            // catch swallows request errors, so on failure the like row is left as laid out.
            // collectLatest builds new helpers for every emitted status.
            DefaultApi.getInteractionStatus(data.id).catch { }.collectLatest {
                val updateHelper = LikeUpdateHelper(
                    this@HeadLineDetailActivity, data.id, data.title, 23
                )
                val likeHelper = LikeHelper(this@HeadLineDetailActivity, binding.llLike)
                likeHelper.initView(
                    LikeType.NEW_LIGHT,
                    it.status.isLike,
                    it.statistics.likeCount,
                    binding.ivLike,
                    binding.tvLikeNum2,
                    false
                )
                // Whether tapping like does anything follows data.isCanLike from the detail, not
                // the fetched status.
                likeHelper.initEvent(data.isCanLike)

                likeHelper.setUpdateHelper(updateHelper)
            }
        }

        // 免责声明
        val disclaimer = if (data.isMediaGroup) {
            Configuration.getInstance().disclaimer
        } else {
            Configuration.getInstance().copyrightNotice
        }
        // When the text is empty, tvResponsibility keeps whatever visibility the layout gives it.
        if (!disclaimer.isNullOrEmpty()) {
            tvResponsibility.text = disclaimer
            tvResponsibility.isVisible = true
        }
    }

    override fun getGSYVideoPlayer(): EmptyVideoPlayer {
        return binding.videoPlayer
    }

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        // The cover is derived from the video URL only when one exists.
        val coverUrl = if (mCurDetailModel?.video?.url != null) {
            mCurDetailModel?.video?.url?.videoCoverUrl()
        } else {
            null
        }
        // Uses display mode 1 when there is no video.
        return GSYVideo.initEmptyVideoPlayerWithBuilder(
            this,
            coverUrl,
            mCurDetailModel?.video?.thumbDisplayMode() ?: 1
        ) {
            setPlayTag(mCurDetailModel?.id)
            // The raw video URL is resolved through PathUtils.absolutePath before playback.
            setUrl(PathUtils.absolutePath(mCurDetailModel?.video?.url))
            setVideoTitle(mCurDetailModel?.title)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy so the comment manager is released last.
        mCommentManager.release()
    }
}
