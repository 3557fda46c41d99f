/*
 * Shows the detail screen of a live broadcast: it loads the detail through the view model,
 * switches the state layout between loading, error, empty and content, and builds a tabbed pager
 * and a video player from the result. In onCreate, the state layout's refresh callback issues the
 * request. Each detail delivery stores the model in mCurLiveModel and calls initViews, which
 * starts the player only when a stream is present. The player callbacks, the option builder and
 * retry all read mCurLiveModel, so they depend on a detail having arrived first. retryCount and
 * interval form a retry budget that playback errors use up and that a successful or failed start
 * restores.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.drake.net.time.Interval
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityLiveBinding
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.news.viewmodels.LiveDetailViewModel
import com.welmenia.media.style.base.video.BaseVideoFullActivity
import com.welmenia.media.style.extensions.isCommentTextColor
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.share.shareTiktok
import com.welmenia.media.style.ui.popup.LivePopup
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.utils.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.utils.tracker.StatisticsHelper
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.LiveVideoPlayer
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.PathUtils
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * @description 直播详情
 */
@DetailsWhitelist
@PageWhitelist
class LivingDetailActivity :
    BaseVideoFullActivity<LiveVideoPlayer>(R.layout.news_activity_live),
    NetworkUtils.OnNetworkStatusChangedListener {

    internal val binding by viewBinding<NewsActivityLiveBinding>()
    internal val viewModel by viewModels<LiveDetailViewModel>()
    private var interval: Interval? = null
    /**
     * Counts the delayed retries still allowed after player errors. resetInterval sets it to 3,
     * and onDisconnected sets it to -1 so that onError schedules nothing until the next reset.
     */
    private var retryCount = 3

    /**
     * Assigned only in the detail observer. initVideoPlay runs after that assignment, so the
     * player callbacks find it set, and onConnected checks isInitialized because a network event
     * can come before any detail.
     */
    private lateinit var mCurLiveModel: LiveDetailModel
    @JvmField
    var batchCode: String? = null
    @JvmField
    var mJumpId: String? = null
    var isCollected = false
    /**
     * Title order must match the pager pages, because switchTabByDefault selects tabs by the
     * indices 0, 1 and 2.
     */
    val titles = arrayOf(
        R.string.news_str_living_detail_room.toText(),
        R.string.news_str_living_detail_chat_room.toText(),
        R.string.news_str_living_detail_more_live.toText()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showStatusBarDarkCompat(binding.statusBar)
        // Registered here and unregistered in onDestroy. While registered, onConnected and
        // onDisconnected drive retries.
        NetworkUtils.registerNetworkStatusChangedListener(this)

        binding.ivBack.throttleClick { onBack() }
        binding.videoPlayer.setPlayTag(mJumpId)
        IntegralManager.addIntegralReadNews(this, mJumpId)
        // The refresh block holds the only detail request in this class, so the error page's
        // refresh and the initial load both run through viewModel.liveDetailInfo(mJumpId).
        binding.stateLayout.onRefresh {
            viewModel.liveDetailInfo(mJumpId)
        }.showLoading()

        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        // Each delivery replaces the stored model and rebuilds the pager adapter, the tabs and the
        // views from the new detail.
        viewModel.liveDetailLiveData.observe(this) {
            binding.stateLayout.showContent()

            mCurLiveModel = it

            // 主体
            binding.viewPager2.adapter = LivingDetailPagerAdapter(this@LivingDetailActivity, it)
            binding.viewPager2.registerOnPageChangeCallback(
                LivingDetailPageChangeCallback(
                    this
                )
            )
            binding.tabLayout.apply {
                setViewPager(binding.viewPager2, titles)
                setIndicatorColor(SkinTheme.colorPrimary())
                setTextSelectColor(SkinTheme.colorPrimary())
                // Qualified with the activity because inside apply the receiver is the tab layout.
                this@LivingDetailActivity.switchTabByDefault(it.defaultPage)
            }

            // 视图
            this.initViews(liveDetailModel = it)
        }
    }

    /**
     * The server's page number is one higher than the tab index. For example, defaultPage 2
     * selects tab 1 (chat) and shows the bottom bar, and 3 selects tab 2. Any other value,
     * including null or 1, falls back to tab 0 with the bottom bar hidden.
     */
    private fun switchTabByDefault(index: Int?) {
        when (index) {
            2 -> {
                // 聊天列表
                binding.tabLayout.setInitCurrentTab(1)
                binding.bottomRoot.visibility = View.VISIBLE
            }

            3 -> {
                // 更多直播下标
                binding.tabLayout.setInitCurrentTab(2)
                binding.bottomRoot.visibility = View.GONE
            }

            else -> {
                // 其余默认直播间
                binding.tabLayout.setInitCurrentTab(0)
                binding.bottomRoot.visibility = View.GONE
            }
        }
    }

    private fun initViews(liveDetailModel: LiveDetailModel) {
        // 视图
        binding.topTitleView.text = liveDetailModel.title
        binding.topTitleView.requestFocus()

        binding.ivMore.throttleClick {
            XPopup.Builder(this@LivingDetailActivity)
                .atView(binding.ivMore)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .asCustom(
                    LivePopup(
                        this@LivingDetailActivity,
                        liveDetailModel.id,
                        liveDetailModel.title,
                        LivePopupDismissListener(this@LivingDetailActivity, liveDetailModel)
                    )
                )
                .show()
        }

        // With an empty or null stream the player is never built, even when a preview or playback
        // file exists.
        if (liveDetailModel.stream.isNullOrEmpty().not()) {
            initVideoPlay(liveDetailModel)
        }

        // Launched in lifecycleScope, so this work is cancelled when the activity is destroyed.
        this@LivingDetailActivity.lifecycleScope.launch {
            livingDetailInit(liveDetailModel, this@LivingDetailActivity)
        }
        binding.inBottom.ivCollect.throttleClick {
            this@LivingDetailActivity.lifecycleScope.launch {
                livingDetailCollect(this@LivingDetailActivity, liveDetailModel)
            }
        }
        binding.inBottom.llShare.throttleClick { callShare(liveDetailModel) }

        // Commenting needs both the item's own flag and the global switch. The same flag sets the
        // text color and is handed to the click listener.
        val isCanComment = liveDetailModel.isComment && Configuration.instance.globalCanComment()
        binding.inBottom.comment.isCommentTextColor(isCanComment)
        val commentClickListener = CommentClickListener(isCanComment, this, liveDetailModel)
        binding.inBottom.comment.throttleClick { commentClickListener(this) }

        // initViews runs on every detail delivery; the comment observer is added on the first.
        if (!viewModel.commentLiveData.hasObservers()) viewModel.commentLiveData.observe(this@LivingDetailActivity) {
            IntegralManager.addIntegralComment(this@LivingDetailActivity, mJumpId)
        }
    }

    internal fun callShare(liveDetailModel: LiveDetailModel) {
        // Sends the same ShareModel fields as the player's share callback, but through
        // shareContent instead of shareTiktok.
        shareContent(
            this@LivingDetailActivity,
            liveDetailModel.id,
            3,
            ShareModel(
                liveDetailModel.shareUrl,
                liveDetailModel.shareTitle,
                liveDetailModel.shareImageUrl,
                liveDetailModel.shareDescription
            )
        )
    }

    /**
     * Reads mCurLiveModel, so this is only valid after a detail has been stored.
     * setVideoUrlLooping writes both the URL and the looping flag into the builder, and the
     * controls hide after 5000 ms.
     */
    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        return GSYVideo.initM3U8VideoPlayerWithBuilder(
            this@LivingDetailActivity,
            mCurLiveModel.coverImg
        ) {
            setVideoUrlLooping(mCurLiveModel, this)
            setVideoTitle(mCurLiveModel.title)
            setPlayTag(mJumpId)
            setDismissControlTime(5000)
        }
    }

    override fun getGSYVideoPlayer(): LiveVideoPlayer {
        return binding.videoPlayer
    }

    override fun isAutoBackgroundPlay(): Boolean {
        return GSYVideo.isAutoBackgroundPlay()
    }

    /**
     * The builder mode is set up before startPlayLogic, so playback starts with the URL and
     * looping flag chosen for the current status. The UI listener shows and hides the title
     * together with the player controls.
     */
    private fun initVideoPlay(liveDetailModel: LiveDetailModel) {
        initVideoBuilderMode()
        binding.videoPlayer.setUiStatusChangeListener(object :
            LiveVideoPlayer.UiStatusChangeListener {
            override fun showWidget() {
                binding.topTitleView.visibility = View.VISIBLE
                binding.topTitleView.requestFocus()
            }

            override fun hideWidget() {
                binding.topTitleView.visibility = View.GONE
            }
        })
        setLivePlayerPlaybackUI(liveDetailModel)
        binding.videoPlayer.startPlayLogic()

        binding.videoPlayer.setShareCallback {
            shareTiktok(
                this@LivingDetailActivity,
                liveDetailModel.id,
                3,
                ShareModel(
                    liveDetailModel.shareUrl,
                    liveDetailModel.shareTitle,
                    liveDetailModel.shareImageUrl,
                    liveDetailModel.shareDescription
                )
            )
        }
    }

    /**
     * Starts the live statistics. onClickStop ends them, and so does onCompletion when the user
     * did not stop playback.
     */
    override fun onPrepared() {
        super.onPrepared()
        StatisticsHelper.startLive(mCurLiveModel.id, mCurLiveModel.title)
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        super.onClickStop(url, *objects)
        StatisticsHelper.stopLive(mCurLiveModel.id, mCurLiveModel.title)
    }

    /**
     * A failed start restores the full budget and retries at once, before the base class handles
     * the error.
     */
    override fun onClickStartError(url: String?, vararg objects: Any?) {
        resetInterval()
        retry()
        super.onClickStartError(url, *objects)
    }

    /**
     * A successful preparation restores the budget and cancels any pending retry countdown.
     */
    override fun onPrepared(url: String?, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        resetInterval()
    }

    /**
     * Each error while the budget is positive uses one retry and counts down 30 seconds, one tick
     * per second, before calling retry. With the budget at 3, three errors schedule three retries
     * and a fourth does nothing until resetInterval. The countdown follows the activity's
     * lifecycle and runs only while it is resumed.
     */
    override fun onError(what: Int, extra: Int) {
        if (retryCount > 0) {
            retryCount--
            interval = Interval(0, 1, TimeUnit.SECONDS, 30)
                .life(this)
                .onlyResumed(this)
                .finish { _, _ ->
                    LogUtils.dTag("EGG_MAN", "retryCount = $retryCount")
                    retry()
                }.start()
        }
    }

    /**
     * Skipped after a user stop because onClickStop has already reported the end.
     */
    override fun onCompletion() {
        super.onCompletion()
        if (isClickStop().not()) {
            StatisticsHelper.stopLive(mCurLiveModel.id, mCurLiveModel.title)
        }
    }

    /**
     * Posts a close event keyed by mJumpId each time the screen pauses; onResume posts the
     * matching open event.
     */
    override fun onPause() {
        super.onPause()
        LiveEventBus.get("close_socket", String::class.java).post(mJumpId)
    }

    override fun onResume() {
        super.onResume()
        LiveEventBus.get("open_socket", String::class.java).post(mJumpId)
    }

    /**
     * Picks the URL for the live status and, when given a builder, applies the looping flag and
     * URL to it. With a null builder it only computes the URL, which is how retry uses it. Status
     * 1 loops the preview file if there is one, and status 3 loops the playback file if there is
     * one. Otherwise status 1 and 2 use the secret live URL, while status 3 and unknown statuses
     * use the raw stream.
     */
    private fun setVideoUrlLooping(
        model: LiveDetailModel,
        builder: GSYVideoOptionBuilder?
    ): String? {
        val url = when (model.liveStatus) {
            "1" -> {
                //直播预告时有预告视频显示预告视频，否则显示直播源
                if (model.subscribeVideoUrl.isNullOrEmpty().not()) {
                    builder?.setLooping(true)
                    PathUtils.absolutePath(model.subscribeVideoUrl)
                } else {
                    builder?.setLooping(false)
                    PathUtils.getSecretLiveUrl(model.stream)
                }
            }
            "2" -> {
                //直播中时显示直播视频
                builder?.setLooping(false)
                PathUtils.getSecretLiveUrl(model.stream)
            }
            "3" -> {
                //直播结束时有往期回看视频显示往期视频，否则显示直播源
                if (model.playbackVideoUrl.isNullOrEmpty().not()) {
                    builder?.setLooping(true)
                    PathUtils.absolutePath(model.playbackVideoUrl)
                } else {
                    builder?.setLooping(false)
                    model.stream
                }
            }
            else -> {
                //其余直接显示直播源
                builder?.setLooping(false)
                model.stream
            }
        }
        builder?.setUrl(url)
        return url
    }

    /**
     * The playback flag is true exactly when setVideoUrlLooping would pick a looping preview or
     * playback file for the same status.
     */
    private fun setLivePlayerPlaybackUI(model: LiveDetailModel) {
        when (model.liveStatus) {
            "1" -> {
                //直播预告时有预告视频显示回放按钮，否则不显示
                binding.videoPlayer.isPlayback =
                    model.subscribeVideoUrl.isNullOrEmpty().not()
            }
            "2" -> {
                //直播中时不显示回放
                binding.videoPlayer.isPlayback = false
            }
            "3" -> {
                //直播结束时有往期回看视频显示回放按钮，否则不显示
                binding.videoPlayer.isPlayback =
                    model.playbackVideoUrl.isNullOrEmpty().not()
            }
            else -> {
                //其余状态不显示回放按钮
                binding.videoPlayer.isPlayback = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
    }

    override fun onDisconnected() {
        // A negative budget makes the check in onError fail, so no countdowns start while offline.
        retryCount = -1
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        // Before the first detail arrives there is no stream to retry.
        if (::mCurLiveModel.isInitialized) retry()
    }

    /**
     * Restores the budget of 3 and drops any pending countdown, so a later onError starts fresh.
     */
    private fun resetInterval() {
        retryCount = 3
        interval?.cancel()
        interval = null
    }

    /**
     * Replays only when the user has not stopped playback and the player is neither playing nor
     * preparing. In the foreground it always replays, and in the background only when auto
     * background play is enabled. It rebuilds the URL from the current model without touching a
     * builder.
     */
    private fun retry() {
        if (isClickStop().not() && binding.videoPlayer.isPlaying.not() && binding.videoPlayer.isPreparing.not()) {
            if (AppUtils.isAppForeground()) {
                retryPlay(setVideoUrlLooping(mCurLiveModel, null), false, mCurLiveModel.title)
            } else if (isAutoBackgroundPlay()) {
                retryPlay(setVideoUrlLooping(mCurLiveModel, null), false, mCurLiveModel.title)
            }
        }
    }
}
