/*
 * Shows a paged list of content cards described by a ComponentStyleModel passed in the intent
 * under "component_paged", and uses its listTitle as the page title. The view model does the
 * loading: refresh and load-more requests go to it. Its live data switches the state layout
 * between loading, empty, error and content, ends the pull-to-refresh, sets the trailing load
 * state, and replaces or appends adapter items. Like and collect events from the event bus update
 * matching cards in place. Without the extra, no adapter is built and the list-filling observers
 * do nothing.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.chad.library.adapter4.QuickAdapterHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityMoreListBinding
import com.welmenia.media.news.ui.adapter.CommonStyleAdapter
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.viewmodels.MoreListViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.EventCollectModel
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.widget.setCustomTrailingLoadStateAdapter

@PageWhitelist
class MoreListActivity: BaseActivity(R.layout.news_activity_more_list) {

    private val binding: NewsActivityMoreListBinding by viewBinding()
    private val viewModel: MoreListViewModel by viewModels()
    private lateinit var helper: QuickAdapterHelper
    /**
     * Stays null until onCreate builds it from the intent model, which is why every later use goes
     * through safe calls.
     */
    var adapter: CommonStyleAdapter? = null
    @JvmField
    var columnId: String? = null
    @JvmField
    var columnName: String? = null
    @JvmField
    var batchCode: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        val model = intent.getParcelableExtra<ComponentStyleModel>("component_paged")
        model?.let { pagedModel ->
            setTitleCompat(binding.titleBar, pagedModel.propValue.listTitle)
            // The model is handed over before any refresh can be triggered, so the view model has
            // its source when the state layout or pull-to-refresh first asks for data.
            viewModel.setPagedModel(pagedModel)

            // init state layout
            binding.stateLayout.onRefresh {
                viewModel.refresh()
            }.showLoading()

            // init single list
            adapter = CommonStyleAdapter(this,null,columnId,columnName)
            // The enable flag is computed once, from the refresh state at build time, and is not
            // re-evaluated later.
            helper = QuickAdapterHelper.Builder(adapter!!).setCustomTrailingLoadStateAdapter(
                onLoad = {
                    viewModel.loadMore()
                },
                onFailRetry = {
                    viewModel.refresh()
                },
                enable = !binding.refreshLayout.isRefreshing,
            ).build()
            helper.trailingLoadStateAdapter?.preloadSize = -1
            binding.recycleView.adapter = helper.adapter
        }

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }


        viewModel.emptyLiveData.observe(this){
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(this){
            binding.stateLayout.showError()
        }
        viewModel.refreshCompleteLiveData.observe(this){
            binding.refreshLayout.finishRefresh()
        }
        viewModel.loadStateLiveData.observe(this){
            // The view model's load state drives the footer, for example showing a retry item that
            // calls refresh on failure.
            helper.trailingLoadState = it
        }

        viewModel.initializeList.observe(this){
            binding.stateLayout.showContent()
            // submitList replaces the whole list after a refresh, while loadMoreList below only
            // appends a page.
            adapter?.submitList(it)
        }
        viewModel.loadMoreList.observe(this){
            adapter?.addAll(it)
        }

        adapter?.setOnItemClickListener { _, _, position ->
            adapter?.getItem(position)?.propValue?.dataList?.getOrNull(0)?.let {
                it.intro(this@MoreListActivity)
            }
        }

        notifyDataChanged()
    }

    /**
     * 点赞/收藏同步
     */
    private fun notifyDataChanged() {
        // Each card whose first entry has a jumpId equal to the event's contentId is updated. If
        // two cards share that id, both change. The "payload_interact" payload asks the adapter
        // for a partial rebind of that position.
        LiveEventBus.get("like_done", EventLikeModel::class.java)
            .observe(this){ event ->
                adapter?.items?.forEachIndexed { index, componentStyleModel ->
                    val contentModel = componentStyleModel.propValue.dataList?.getOrNull(0)
                    if(contentModel?.jumpId == event.contentId){
                        binding.recycleView.notifyChanged {
                            contentModel?.liked = event.isLike
                            contentModel?.likesCount = event.likeCount
                            adapter?.notifyItemChanged(index, "payload_interact")
                        }
                    }
                }
            }
        LiveEventBus.get("event_collect", EventCollectModel::class.java)
            .observe(this){ event ->
                adapter?.items?.forEachIndexed { index, componentStyleModel ->
                    val contentModel = componentStyleModel.propValue.dataList?.getOrNull(0)
                    if(contentModel?.jumpId == event.contentId){
                        binding.recycleView.notifyChanged {
                            // Collect events change only the collected flag and carry no count,
                            // unlike like events, which also set likesCount.
                            contentModel?.collected = event.isCollect
                            adapter?.notifyItemChanged(index, "payload_interact")
                        }
                    }
                }
            }
    }
}
