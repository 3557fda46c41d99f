/*
 * Lists the other lives in the same group as this live, one page at a time. Each emission says
 * whether it is the first page, which decides between replacing and appending. Tapping a live
 * opens its live details.
 */
package com.welmenia.media.news.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.global.JumpContentType
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentLiveListBinding
import com.welmenia.media.news.ui.adapter.MoreLiveAdapter
import com.welmenia.media.news.viewmodels.MoreLiveViewModel
import com.welmenia.media.style.common.startDetails

/**
 * 更多直播：同一分组的其他直播，点开进入其直播详情
 */
class MoreLiveFragment : BaseLazyFragment(R.layout.news_fragment_live_list) {
    private val binding: NewsFragmentLiveListBinding by viewBinding()
    private val viewModel: MoreLiveViewModel by viewModels()
    private val adapter = MoreLiveAdapter()

    companion object {
        private const val LIVE_ID = "liveId"
        private const val GROUP_ID = "groupId"

        fun create(id: String, groupId: String?): MoreLiveFragment = MoreLiveFragment().apply {
            arguments = bundleOf(LIVE_ID to id, GROUP_ID to groupId)
        }
    }

    override fun init() {
        viewModel.liveId = arguments?.getString(LIVE_ID)
        viewModel.groupId = arguments?.getString(GROUP_ID)
        binding.recycleView.adapter = adapter
        // Opens details with jump type "2" and the LIVING content type. The id is null if position
        // has no item.
        adapter.setOnItemClickListener { _, _, position ->
            context.startDetails("2", JumpContentType.Details.LIVING, adapter.getItem(position)?.id)
        }
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        binding.stateLayout.onRefresh { viewModel.refresh() }
        // Errors show the error page only when nothing is listed, so loaded lives stay visible
        // after a failed load more.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { if (adapter.items.isEmpty()) binding.stateLayout.showError() }
        // Ends both refresh and load-more indicators on any completion.
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        // The view model decides whether another page can be loaded.
        viewModel.loadMoreEnableLiveData.observe(viewLifecycleOwner) { binding.refreshLayout.setEnableLoadMore(it) }
        // first true replaces the list, as after a refresh; otherwise the lives are appended. The
        // empty or content page then follows the resulting list size.
        viewModel.livesLiveData.observe(viewLifecycleOwner) { (first, lives) ->
            if (first) adapter.submitList(lives) else adapter.addAll(lives)
            if (adapter.items.isEmpty()) binding.stateLayout.showEmpty() else binding.stateLayout.showContent()
        }
    }

    override fun lazyInit() = binding.stateLayout.showLoading()
}
