/*
 * Shows one news article. onCreate hands the jump id to the view model and observes its live data.
 * Each detail that arrives fills the header, web body and attachments, starts the comment list,
 * sets up the bottom bar and then requests related news, which a second observer turns into
 * single-item list components. Comments are driven by CommentManager, refreshed again on a true
 * "comment_success" event, and released in onDestroy.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityDetailNewBinding
import com.welmenia.media.news.databinding.NewsItemAttachmentBinding
import com.welmenia.media.news.model.LoadingStatus
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.news.ui.adapter.CommonStyleAdapter
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.utils.DownloadFile
import com.welmenia.media.news.viewmodels.NewsDetailViewModel
import com.welmenia.media.permission.requestPermission
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.formatRead
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.model.PropValue
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.bottomToolView.BottomToolViewHelper
import com.welmenia.media.style.widget.followView.FollowHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 名称: 详情-新闻详情：标题、来源与时间、融媒号、正文、附件、相关新闻、评论与底栏
 */
class NewsDetailActivity : BaseActivity(R.layout.news_activity_detail_new) {

    val binding by viewBinding<NewsActivityDetailNewBinding>()
    private val viewModel: NewsDetailViewModel by viewModels()
    private val commentManager by lazy { CommentManager(this) }
    private val relatedAdapter by lazy { CommonStyleAdapter(this, null, null, null) }

    /**
     * Defaults to 1 and is the content type passed to the read count, share, comment list and
     * bottom bar.
     */
    @JvmField
    var mContentType: Int = 1

    @JvmField
    var batchCode: String? = null

    /**
     * Read in onCreate by the view model, the IntegralManager call and the read count, so it must
     * be set before onCreate runs.
     */
    @JvmField
    var mContentId: String? = null

    /** 底栏的评论图标在正文与评论之间切换 */
    var isClickedToComment = false
    var scrollOffset = 0

    /** 有存储权限后才能下载附件 */
    var downloadFile: DownloadFile? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.ivBack.throttleClick { finish() }
        binding.videoPlayer.isVisible = false
        binding.audioPlayer.isVisible = false
        binding.ivListen.isVisible = false
        binding.recyclerViewRelated.adapter = relatedAdapter
        relatedAdapter.setOnItemClickListener { _, _, position ->
            relatedAdapter.getItem(position)?.singleModel.intro(this)
        }

        // The id is set before anything can request the detail, since getNewsDetail takes no id.
        viewModel.setJumpId(mContentId)
        binding.stateLayout.onRefresh { viewModel.getNewsDetail() }.showLoading()
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        // Each detail emission runs all the init steps again and requests related news again. For
        // that reason initAttachments clears its rows before rebuilding them.
        viewModel.detailLiveData.observe(this) {
            binding.stateLayout.showContent()
            initDetail(it)
            initComment(it)
            initBottom(it)
            viewModel.getRelatedNews()
        }
        viewModel.relatedLiveData.observe(this) { list ->
            val visible = list.isNotEmpty()
            // An empty list hides the title, the spacer and the list together.
            binding.tvRelatedTitle.isVisible = visible
            binding.relatedSpace.isVisible = visible
            binding.recyclerViewRelated.isVisible = visible
            relatedAdapter.submitList(list.map {
                // Each related item becomes one ComponentStyleModel of style component_list_item_1
                // with a one-item dataList, so 3 related items give 3 rows.
                val item = DataListModel(it.jumpId, it.jumpType, it.jumpContentType, it.jumpUrl, it.title, "1", it.minImageUrl, publishTime = it.publishTime)
                ComponentStyleModel("component_list_item_1", "component_list_item_1", propValue = PropValue(dataList = listOf(item)))
            })
        }
        // Only a true value refreshes the comments; false is ignored.
        LiveEventBus.get("comment_success", Boolean::class.java).observe(this) { if (it) commentManager.refresh() }

        // Both calls run once per onCreate, before the detail has loaded and even if it later
        // fails.
        IntegralManager.addIntegralReadNews(this, mContentId)
        lifecycleScope.launch { DefaultApi.addReadCount(mContentId, mContentType) }
    }

    private fun initDetail(data: NewsDetailModel) = with(binding) {
        tvTopTitle.text = data.title
        tvTitle.text = data.title
        // listOfNotNull drops a null source, leaving only the formatted time. When both are
        // present they are joined by two spaces.
        tvTime.text = listOfNotNull(data.source, data.publishTime.formatTime()).joinToString("  ")
        newsTagRoot.isVisible = !data.labelName.isNullOrEmpty()
        tvTag.text = data.labelName
        mediaRoot.isVisible = data.isMediaGroup
        if (data.isMediaGroup) {
            mediaName.text = data.groupName
            mediaAvatar.loadImage(data.groupImageUrl, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
            // Changes from the follow button and from observed status changes both write back to
            // groupIsFans, keeping the model in step with the button.
            FollowHelper(mediaFollow, data.groupIsFans)
                .withId(data.groupId)
                .observeStatusChange(this@NewsDetailActivity) { data.groupIsFans = it }
                .build(followListener = { data.groupIsFans = it })
        }
        webView.loadUrl(data.staticUrl.orEmpty())
        initAttachments(data)
        val disclaimer = if (data.isMediaGroup) Configuration.instance.disclaimer else Configuration.instance.copyrightNotice
        tvResponsibility.isVisible = !disclaimer.isNullOrEmpty()
        responsibilitySpace.isVisible = !disclaimer.isNullOrEmpty()
        tvResponsibility.text = disclaimer
        ivMore.throttleClick {
            shareContent(
                this@NewsDetailActivity, data.id, mContentType,
                ShareModel(data.shareUrl, data.shareTitle, data.shareImageUrl, data.shareDescription)
            )
        }
    }

    /** 附件一行一个：点下载图标下载，下载中显示进度，完成后显示完成图标 */
    private fun initAttachments(data: NewsDetailModel) {
        val attachments = data.accessoryList.orEmpty()
        // Old rows are removed first, so a repeated detail emission does not stack duplicate rows.
        binding.llAttachmentContainer.removeAllViews()
        binding.llAttachmentContainer.isVisible = attachments.isNotEmpty()
        if (attachments.isEmpty()) return
        // Permission is requested only when there is at least one attachment, and downloadFile
        // stays null until it is granted.
        requestPermission("storage") {
            onGranted { downloadFile = DownloadFile(this@NewsDetailActivity, lifecycleScope) }
        }
        attachments.forEach { attachment ->
            val item = NewsItemAttachmentBinding.inflate(layoutInflater, binding.llAttachmentContainer, true)
            item.tvName.text = attachment.downLoadFileName
            // A null status is set to NONE, so exactly one of the download icon, progress bar and
            // finished icon is visible in each row.
            if (attachment.loadingStatus == null) attachment.loadingStatus = LoadingStatus.NONE
            item.ivDownload.isVisible = attachment.loadingStatus == LoadingStatus.NONE
            item.pbLoading.isVisible = attachment.loadingStatus == LoadingStatus.LOADING
            item.ivDownloadFinish.isVisible = attachment.loadingStatus == LoadingStatus.COMPLETE
            item.root.throttleClick(block = AttachmentDownloadClick(item, this, attachment))
        }
    }

    private fun initComment(data: NewsDetailModel) {
        commentManager.bindView(binding.commentRecyclerView, data.id, data.title, data.isComment, mContentType, 1)
        commentManager.setOnBindCommentListener(object : CommentManager.OnSimpleBindCommentListener() {
            override fun onError(e: Throwable) = binding.stateLayoutDiscuss.showError()
            override fun onFinishRefresh() {
                binding.refreshLayout.finishLoadMore()
            }
            override fun onEmpty() = binding.stateLayoutDiscuss.showEmpty()
            override fun onContentView() = binding.stateLayoutDiscuss.showContent()
            override fun onLoadMoreEnable(enable: Boolean) {
                binding.refreshLayout.setEnableLoadMore(enable)
            }
        })
        // Pull-to-refresh is off. The layout only loads more, through commentManager.loadMore;
        // onLoadMoreEnable switches that on or off, and onFinishRefresh ends the load-more state.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener { commentManager.loadMore() }
        // The retry action and the first load both go through commentManager.refresh.
        binding.stateLayoutDiscuss.onRefresh { commentManager.refresh() }.showLoading()
        commentManager.refresh()
    }

    /** 底栏：点赞、收藏与评论数来自互动状态；评论图标在正文与评论之间切换 */
    private fun initBottom(data: NewsDetailModel) {
        val helper = BottomToolViewHelper(this)
        helper.setContent(
            data.id, data.title, mContentType, data.isComment, data.isCanLike,
            ShareModel(data.shareUrl, data.shareTitle, data.shareImageUrl, data.shareDescription)
        )
        // The bottom bar is configured only inside collect. If the status flow fails, the empty
        // catch swallows the error and the read count and bottom bar stay as the layout set them.
        lifecycleScope.launch {
            DefaultApi.getInteractionStatus(data.id).catch { }.collect {
                // Media-group articles follow the group read-data switch; all others follow the
                // general one.
                binding.tvReadCount.isVisible = if (data.isMediaGroup) {
                    Configuration.instance.groupReadDataShow()
                } else {
                    Configuration.instance.readDataShow()
                }
                binding.tvReadCount.text = it.statistics.viewCount.toString().formatRead()
                binding.bottomView.setBottomToolViewHelper(helper)
                binding.bottomView.setViewStatus(
                    it.status.isLike, it.statistics.likeCount, data.isCanLike,
                    it.statistics.commentCount, data.isComment, it.status.isCollect
                )
                binding.bottomView.initClickEvent(CommentToggleAction(this@NewsDetailActivity))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        commentManager.release()
    }
}
