/*
 * Shows a paged list of integral records together with the user's current integral total. onCreate
 * connects the views to MallIntegralRecordModel: the state layout shows a loading state first and
 * then switches to error, empty or content as the view model reports, and the refresh layout asks
 * for further pages. Each page received either replaces or extends the adapter's list. All view
 * updates happen in live-data observers tied to this activity.
 */
package com.welmenia.media.mall.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallActivityIntegralRecordBinding
import com.welmenia.media.mall.ui.adapter.IntegralRecordListAdapter
import com.welmenia.media.mall.viewmodels.MallIntegralRecordModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.extensions.viewBinding
import com.welmenia.media.style.utils.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist

@PageTypeWhitelist
@PageWhitelist
class IntegralRecordActivity : BaseActivity(R.layout.mall_activity_integral_record) {
    private val binding by viewBinding<MallActivityIntegralRecordBinding>()

    private val viewModel by viewModels<MallIntegralRecordModel>()

    private val mAdapter: IntegralRecordListAdapter by lazy {
        IntegralRecordListAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)

        /**************************** 列表展示 ******************************/
        binding.stateLayout.onRefresh {
            // The state layout's refresh callback calls the view model's refresh, and the chained
            // showLoading makes loading the initial state before any data arrives.
            viewModel.refresh()
        }.showLoading()

        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }

        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }

        // Pull-to-refresh is turned off, so the refresh layout is used only for loading more
        // pages.
        binding.refreshLayout.setEnableRefresh(false)

        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }

        viewModel.refreshCompleteLiveData.observe(this) {
            // Both finish calls run because one completion signal ends whichever gesture is in
            // progress.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }

        viewModel.loadMoreEnableLiveData.observe(this) {
            // For example, false turns off load-more and shows the end footer.
            binding.refreshLayout.setEnableLoadMore(it)
            // The "all loaded" footer shows only once there is nothing more to load
            binding.dataLoadFinish.isGone = it
        }

        viewModel.myIntegralLiveData.observe(this) {
            binding.currentIntegralTv.text = it.toString()
        }

        /************************** 数据展示 ****************************/
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = mAdapter
        binding.recycleView.divider {
            setDrawable(R.drawable.divider_line_bg_2)
        }
        viewModel.integralRecordLiveData.observe(this) {
            // Any page that arrives, not only the first, switches the state layout to content.
            binding.stateLayout.showContent()
            // The first page replaces the list, later pages are appended
            if (it.current == 1) {
                mAdapter.setList(it.records)
            } else {
                mAdapter.addData(it.records)
            }
        }
    }
}
