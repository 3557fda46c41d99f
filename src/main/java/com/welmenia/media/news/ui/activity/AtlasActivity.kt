/*
 * Shows an image set as a swipeable pager, with a page counter, shared title and per-image
 * description that refresh on every page change. onCreate sets up the pager and state layout, then
 * waits for the view model: a result fills the adapter, selects page 0, launches
 * imageSetDetailInit in lifecycleScope and may reveal a notice link, while empty or error results
 * switch the state layout. buildBottom fills the bottom toolbar and read count from interactive
 * data. The page callback registered in onCreate is removed in onDestroy.
 */
package com.welmenia.media.news.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.databinding.NewsActivityAtlasBinding
import com.welmenia.media.news.model.AtlasModel
import com.welmenia.media.news.ui.adapter.AtlasAdapter
import com.welmenia.media.news.viewmodels.AtlasViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.formatRead
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.ui.dialog.ResponsibilityDialog
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.utils.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.style.widget.bottomToolView.BottomToolViewHelper
import kotlinx.coroutines.launch
import com.welmenia.media.news.R

@DetailsWhitelist
@PageWhitelist
class AtlasActivity : BaseActivity(R.layout.news_activity_atlas) {
    private val binding by viewBinding<NewsActivityAtlasBinding>()
    private val viewModel: AtlasViewModel by viewModels()

    private val mAdapter by lazy { AtlasAdapter() }
    private var mTitle: String? = null

    @JvmField
    var jumpId: String? = null

    @JvmField
    var batchCode: String? = null

    /**
     * Lazy so that the same callback instance is registered in onCreate and unregistered in
     * onDestroy.
     */
    private val mPagerCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setPageSelected(position)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarTransparentCompat(binding.titleBar)

        // 基本设置
        binding.viewer.run {
            // ViewPager2's first child is its internal RecyclerView; turning off clipChildren lets
            // pages draw past their bounds, and a null itemAnimator drops item animations when
            // setList replaces the data.
            getChildAt(0).apply { if (this is RecyclerView) this.run { clipChildren = false;itemAnimator = null } }
            registerOnPageChangeCallback(mPagerCallback)
            offscreenPageLimit = 1
            isUserInputEnabled = true
            adapter = mAdapter
        }
        // 初始化 stateLayout 组件
        binding.stateLayout.onRefresh { viewModel.getImageSetDetail() }.showLoading()
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        viewModel.result.observe(this) { data ->
            // 显示内容
            binding.stateLayout.showContent()
            // - 配置适配器
            mAdapter.setList(data.imageList ?: emptyList())
            mTitle = data.title
            binding.viewer.setCurrentItem(0, true)
            // Called directly so the indicator, title and description are built for the new data
            // even if setCurrentItem(0) triggers no page-selected callback.
            setPageSelected(0)
            lifecycleScope.launch { imageSetDetailInit(this@AtlasActivity, data) }
            var dialogTitle = toText(R.string.txt_responsibility)
            val dialogContent = if (data.isMediaGroup) {
                Configuration.instance.disclaimer
            } else {
                dialogTitle =
                    toText(R.string.str_copyright_notice)
                data.copyrightNotice ?: Configuration.instance.copyrightNotice
            }
            dialogContent?.let {
                if (it.isNotEmpty()) {
                    binding.tvResponsibility.run {
                        text = dialogTitle
                        visibility = View.VISIBLE
                        throttleClick { ResponsibilityDialog.show(this@AtlasActivity, it, dialogTitle) }
                    }
                }
            }
        }
        // 阅读新闻积分
        IntegralManager.addIntegralReadNews(this, jumpId)
    }

    /**
     * The pager position maps one-to-one to the adapter index.
     */
    private fun setPageSelected(position: Int) {
        buildIndicator(position, mAdapter.getItem(position))
    }

    /**
     * 构建标题Indicator
     *
     * @param index Int
     */
    @SuppressLint("SetTextI18n")
    private fun buildIndicator(index: Int, item: AtlasModel.ImageModel) {
        // For index 2 of 5 items this builds "3/5", and setFontSize applies 14dp only to the last
        // appended span, "/5".
        binding.atlasIndicator.text = SpanUtils()
            .append("${index + 1}")
            .append("/${mAdapter.itemCount}")
            .setFontSize(14, true)
            .create()
        binding.atlasTitle.text = mTitle
        binding.atlasMessage.setContent(item.description)
    }

    /**
     * The helper gets its content first, is then attached to rlBottom and given the like, comment
     * and collect state, and click handling is set up last.
     */
    internal fun buildBottom(item: AtlasModel, interactive: InteractiveModel) {
        BottomToolViewHelper(this@AtlasActivity).run {
            setContent(jumpId, item.title, 30, item.isComment, item.isCanLike,
                ShareModel(
                    item.shareUrl,
                    item.shareTitle,
                    item.shareImageUrl,
                    item.shareDescription
                ))
            with(binding.rlBottom) {
                setBottomToolViewHelper(this@run)
                setViewStatus(
                    interactive.status.isLike,
                    interactive.statistics.likeCount,
                    item.isCanLike,
                    interactive.statistics.commentCount,
                    item.isComment,
                    interactive.status.isCollect
                )
                initClickEvent()
            }
        }
        binding.tvReadCount.apply {
            // The media-group flag decides whether the group or the normal read-data setting
            // controls visibility; the count text is set either way.
            visibility = if (if (item.isMediaGroup) {
                    Configuration.instance.groupReadDataShow()
                } else {
                    Configuration.instance.readDataShow()
                }) View.VISIBLE else View.GONE
        }
        binding.tvReadCount.text = interactive.statistics.viewCount.toString().formatRead()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback registered in onCreate.
        binding.viewer.unregisterOnPageChangeCallback(mPagerCallback)
    }
}
