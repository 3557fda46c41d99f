/*
 * Shows the search results for one type and keyword, built only when the fragment is first shown.
 * Pages come from SearchViewModel. A page with current 0 replaces the list and any later page is
 * appended. Services and media accounts take one of four grid columns and all other rows take the
 * whole width. rowsOf picks this type's list out of each SearchModel result.
 */
package com.welmenia.media.news.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentSearchBinding
import com.welmenia.media.news.model.SearchEntry
import com.welmenia.media.news.model.SearchModel
import com.welmenia.media.news.ui.adapter.SearchAdapter
import com.welmenia.media.news.viewmodels.SearchViewModel

/**
 * 一个搜索类型的结果，可下拉刷新、上拉加载更多；没有结果时显示空页面。服务与融媒号一行四个
 */
class SearchTypeFragment : BaseLazyFragment(R.layout.news_fragment_search) {
    private val binding: NewsFragmentSearchBinding by viewBinding()
    private val viewModel: SearchViewModel by viewModels()

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_KEYWORD = "keyword"

        fun create(type: Int, keyword: String): SearchTypeFragment = SearchTypeFragment().apply {
            arguments = bundleOf(KEY_TYPE to type, KEY_KEYWORD to keyword)
        }
    }

    /**
     * Left empty; all setup happens in lazyInit.
     */
    override fun init() {
    }

    override fun lazyInit() {
        // Type 1 applies only when there are no arguments at all.
        val type = arguments?.getInt(KEY_TYPE) ?: 1
        val keyword = arguments?.getString(KEY_KEYWORD).orEmpty()
        viewModel.setType(type)
        viewModel.setContent(keyword)
        val adapter = SearchAdapter(keyword)
        // In the 4-column grid a SearchEntry takes 1 span, so four fit on a row; every other item
        // takes all 4.
        adapter.setGridSpanSizeLookup { _, _, position -> if (adapter.data[position] is SearchEntry) 1 else 4 }
        binding.recycleView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.recycleView.adapter = adapter
        // onRefresh returns the state layout, so the loading page is shown in the same chain.
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
        // Load more stays off until loadMoreEnableLiveData turns it on.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }

        viewModel.emptyLiveData.observe(viewLifecycleOwner) { binding.stateLayout.showEmpty() }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { binding.stateLayout.showError() }
        // After each request ends, an empty adapter shows the empty page even if no empty event
        // came.
        viewModel.finishRefreshLoadMoreLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // 没有列表的类型（音频、电台、专辑）什么也不会列出
            if (adapter.data.isEmpty()) binding.stateLayout.showEmpty()
        }
        viewModel.loadMoreEnableLiveData.observe(viewLifecycleOwner) { binding.refreshLayout.setEnableLoadMore(it) }
        // current 0 marks the first page: it shows content and replaces the list. Any other page
        // is appended.
        viewModel.newsLiveData.observe(viewLifecycleOwner) {
            val rows = it.rowsOf(type)
            if (it.current == 0) {
                binding.stateLayout.showContent()
                adapter.setList(rows)
            } else {
                adapter.addData(rows)
            }
        }
    }

    /** 这一类型的条目在结果里的列表 */
    private fun SearchModel.rowsOf(type: Int): List<Any> = when (type) {
        // Type codes map to result lists: 1 news, 2 video, 3 live, 4 question, 5 revelation, 9
        // advertisement, 15 subject, 20 service, 22 group. Any other code, or a null list, gives
        // an empty list.
        1 -> newsList
        2 -> videoList
        3 -> liveList
        4 -> questionList
        5 -> revelationList
        9 -> advertisementList
        15 -> subjectList
        20 -> serviceList
        22 -> groupList
        else -> null
    }.orEmpty()
}
