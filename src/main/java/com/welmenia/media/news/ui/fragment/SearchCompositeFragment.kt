/*
 * Shows the combined "all results" search tab. The keyword is read from the arguments and given to
 * SearchViewModel, and each emitted SearchModel is flattened into one list: every non-empty
 * category becomes a header, a few items and a divider. A four-column grid places Service and
 * Group items four to a row, and every other entry spans the full width. Loading, empty, error and
 * refresh-finished states come from view-model LiveData. GSYVideoManager playback is paused and
 * released with the fragment lifecycle.
 */
package com.welmenia.media.news.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.extensions.toText
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentSearchBinding
import com.welmenia.media.news.model.Divider
import com.welmenia.media.news.model.Group
import com.welmenia.media.news.model.Header
import com.welmenia.media.news.model.SearchModel
import com.welmenia.media.news.model.Service
import com.welmenia.media.news.ui.searchTitles
import com.welmenia.media.news.ui.adapter.SearchAdapter
import com.welmenia.media.news.viewmodels.SearchViewModel
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * 搜索综合页
 */
class SearchCompositeFragment : BaseLazyFragment(R.layout.news_fragment_search) {
    private val binding: NewsFragmentSearchBinding by viewBinding()
    private val viewModel: SearchViewModel by viewModels()

    /**
     * Stays null until lazyInit creates it.
     */
    private var adapter: SearchAdapter? = null

    companion object {
        private const val KEYWORD = "keyword"
        /**
         * Used both as the grid's column count and to cap each group: 3 items for most categories,
         * and 4 for services and groups so that they fill exactly one row.
         */
        private const val DEFAULT_ITEM_SIZE = 4

        /**
         * The keyword has to be passed through this factory, because lazyInit reads it back from
         * the arguments under KEYWORD.
         */
        fun create(content: String): SearchCompositeFragment = SearchCompositeFragment().apply {
            arguments = bundleOf(KEYWORD to content)
        }
    }

    override fun init() {

    }

    override fun lazyInit() {
        // Missing arguments give an empty keyword rather than null.
        val keyword = arguments?.getString(KEYWORD).orEmpty()
        // This must run before any initialize call so that requests use the keyword.
        viewModel.setContent(keyword)

        // The state layout's retry calls initialize again. Loading stays visible until one of the
        // observers below switches the state.
        binding.stateLayout.onRefresh { viewModel.initialize() }.showLoading()
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.setEnableLoadMore(false)
            viewModel.initialize()
        }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }
        viewModel.finishRefreshLoadMoreLiveData.observe(viewLifecycleOwner) {
            // This observer only ends the pull-refresh animation; the state layout is changed by
            // the other observers.
            binding.refreshLayout.finishRefresh()
        }
        adapter = SearchAdapter(keyword)
        val layoutManager = GridLayoutManager(requireContext(), DEFAULT_ITEM_SIZE)
        binding.recycleView.layoutManager = layoutManager
        binding.recycleView.adapter = adapter
        viewModel.newsLiveData.observe(viewLifecycleOwner) { search: SearchModel ->
            binding.stateLayout.showContent()
            // The order of concatenation fixes the section order on screen. For example, a
            // newsList of 5 items yields Header with more=true, then 3 items, then a Divider.
            val data = getGroup(1, search.newsList, DEFAULT_ITEM_SIZE - 1) +
                    getGroup(2, search.videoList, DEFAULT_ITEM_SIZE - 1) +
                    getGroup(3, search.liveList, DEFAULT_ITEM_SIZE - 1) +
                    getGroup(15, search.subjectList, DEFAULT_ITEM_SIZE - 1) +
                    getGroup(4, search.questionList, DEFAULT_ITEM_SIZE - 1) +
                    getGroup(5, search.revelationList, DEFAULT_ITEM_SIZE - 1) +
                    getGroup(9, search.advertisementList, DEFAULT_ITEM_SIZE - 1) +
                    getGroup(20, search.serviceList, DEFAULT_ITEM_SIZE) +
                    getGroup(22, search.groupList, DEFAULT_ITEM_SIZE)
            // The lookup indexes the same data list that is passed to setList just after, so spans
            // line up with positions: Service and Group take 1 of 4 columns, and everything else
            // takes 4.
            adapter?.setGridSpanSizeLookup { _, _, position ->
                val item = data[position]
                if (item is Service || item is Group) 1 else DEFAULT_ITEM_SIZE
            }
            // Each emission replaces the whole list.
            adapter?.setList(data)
        }
    }

    /**
     * 分组数据
     */
    private fun getGroup(type: Int, list: List<Any>?, num: Int = DEFAULT_ITEM_SIZE - 1): List<Any> {
        // A null or empty list adds nothing, not even a header.
        if (list.isNullOrEmpty()) return emptyList()
        // A type with no entry in searchTitles falls back to the news title.
        val name = searchTitles[type] ?: R.string.news_str_news.toText()
        // The header flag is true only when items were cut off. For example, 4 items with num 3
        // gives true, and 3 items gives false.
        return listOf(Header(type, name, list.size > num)) +
                list.takeCompat(num) + Divider()
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The release acts on the shared GSYVideoManager and is not limited to players inside this
        // fragment.
        GSYVideoManager.releaseAllVideos()
    }
}
