package com.welmenia.media.news.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentSearchBinding
import com.welmenia.media.news.ui.adapter.SearchAdapter
import com.welmenia.media.news.viewmodels.SearchResultViewModel

/**
 * 一个搜索类型的结果，可下拉刷新、上拉加载更多；没有结果时显示空页面
 */
open class SearchTypeFragment : BaseLazyFragment(R.layout.news_fragment_search) {
    private val binding: NewsFragmentSearchBinding by viewBinding()
    private val viewModel: SearchResultViewModel by viewModels()

    companion object {
        const val KEY_TYPE = "type"
        const val KEY_KEYWORD = "keyword"

        fun create(type: Int, keyword: String): SearchTypeFragment = SearchTypeFragment().apply {
            arguments = bundleOf(KEY_TYPE to type, KEY_KEYWORD to keyword)
        }
    }

    override fun init() {
    }

    override fun lazyInit() {
        val keyword = arguments?.getString(KEY_KEYWORD).orEmpty()
        viewModel.setSearch(arguments?.getInt(KEY_TYPE) ?: 0, keyword)
        val adapter = SearchAdapter(keyword)
        binding.recycleView.adapter = adapter
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }

        viewModel.emptyLiveData.observe(viewLifecycleOwner) { binding.stateLayout.showEmpty() }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { binding.stateLayout.showError() }
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.loadMoreEnableLiveData.observe(viewLifecycleOwner) { binding.refreshLayout.setEnableLoadMore(it) }
        viewModel.initializeList.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            adapter.setList(it)
        }
        viewModel.loadMoreList.observe(viewLifecycleOwner) { adapter.addData(it) }
    }
}
