/*
 * Runs a search screen that switches between a suggestion panel (hot words, recommended words and
 * history) and a results pager. Each text change writes the input into a state flow, which is
 * sampled every 500 ms. An empty sampled value brings the panel back and reloads history. search()
 * takes the keyword from the input, or from carryHotWord when the input is empty, then tracks it,
 * stores it as history and rebuilds the ViewPager2 pages from the view model's tab list. Clicking
 * a hot word, a recommended word or a history item puts it in the input and calls search(), so
 * every search goes through that one method.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.welmenia.media.extensions.hideSoftInput
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.network.state.UiState
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivitySearchBinding
import com.welmenia.media.news.ui.adapter.SearchHotAdapter
import com.welmenia.media.news.ui.adapter.SearchRecommendAdapter
import com.welmenia.media.news.ui.adapter.SearchRecordAdapter
import com.welmenia.media.news.ui.fragment.SearchCompositeFragment
import com.welmenia.media.news.ui.fragment.SearchTypeFragment
import com.welmenia.media.news.utils.getSearchTabName
import com.welmenia.media.news.viewmodels.SearchMainViewModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.sobey.TrackerManager
import com.welmenia.media.style.utils.tracker.StatisticsManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.decoration.SpaceItemDecoration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch

class SearchActivity : BaseActivity(R.layout.news_activity_search) {
    // 搜索关键词
    private var keyword: String? = null

    // 承载的热门搜索词
    @JvmField
    var carryHotWord: String? = null
    private val binding by viewBinding<NewsActivitySearchBinding>()
    private val viewModel: SearchMainViewModel by viewModels()
    /**
     * Latest input text. It starts as "", so the sampled collector also sees that initial empty
     * value after the first period and calls getRecords() a second time.
     */
    private val _etState = MutableStateFlow("")
    private val hotAdapter = SearchHotAdapter()
    private val recommendWordAdapter = SearchRecommendAdapter()
    private val recordAdapter = SearchRecordAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar.root)
        with(binding.titleBar) {
            // Focus goes to the input only when no hot word was carried. When one was carried, it
            // is shown as the hint and stands in for an empty input in search().
            if (carryHotWord.isNullOrEmpty()) {
                input.requestFocus()
            }
            back.throttleClick { onBack() }
            search.throttleClick { search() }
            input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is stored as "", so the collector treats it as an emptied
                    // field.
                    _etState.value = s?.toString().orEmpty()
                }
            })
            // Only the IME search action is consumed (true). Any other action returns false and
            // keeps its default handling.
            input.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search()
                    v.hideSoftInput()
                    return@setOnEditorActionListener true
                }
                false
            }
            if (carryHotWord.isNullOrEmpty().not()) {
                input.hint = carryHotWord
            }
        }

        lifecycleScope.launch {
            // Sampling passes on only the newest text in each 500 ms period. Non-empty text never
            // starts a search here; searching happens only from the button, the IME action or an
            // item click. Clearing the field hides the results and reloads history, which then
            // includes keywords stored by search().
            _etState.sample(500).collectLatest {
                if (it.isEmpty()) {
                    // 搜索框内容为空
                    isShowSearchResult(false)
                    viewModel.getRecords()
                }
            }
        }
        // Shows the suggestion panel right away, before any of the three requests below returns.
        isShowSearchResult(false)
        viewModel.getHotWords()
        viewModel.getRecommendWords(this)
        viewModel.getRecords()
        initView()
    }

    private fun isShowSearchResult(show: Boolean) {
        // The two roots are mutually exclusive: exactly one of them is visible at a time.
        binding.lastSearchRoot.visibility = if (show.not()) View.VISIBLE else View.GONE
        binding.searchListRoot.visibility = if (show.not()) View.GONE else View.VISIBLE
    }

    private fun initView() {
        // 初始化热门搜索
        binding.hotRecyclerView.adapter = hotAdapter
        binding.hotRecyclerView.addItemDecoration(
            SpaceItemDecoration(2, SizeUtils.dp2px(16f), 0, false)
        )
        // Any state other than Success clears the list rather than keeping stale words.
        viewModel.hotWordLiveData.observe(this) { res ->
            if (res is UiState.Success) {
                hotAdapter.setList(res.model)
            } else {
                hotAdapter.setList(emptyList())
            }
        }
        hotAdapter.setOnItemClickListener { _, _, position ->
            val item = hotAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            keyword = item
            // Putting the word into the input matters because search() reads the keyword back from
            // the input, not from this field.
            binding.titleBar.input.setText(keyword)
            search()
        }

        // 初始化热门推荐
        binding.recommendWordRecyclerView.adapter = recommendWordAdapter
        binding.recommendWordRecyclerView.addItemDecoration(
            SpaceItemDecoration(2, SizeUtils.dp2px(16f), 0, false)
        )
        // The recommend title, list and divider2 are shown only on Success, so a failed or empty
        // state hides the whole section.
        viewModel.recommendWordLiveData.observe(this) { res ->
            if (res is UiState.Success) {
                binding.recommendTitleView.visibility = View.VISIBLE
                binding.recommendWordRecyclerView.visibility = View.VISIBLE
                binding.divider2.visibility = View.VISIBLE
                recommendWordAdapter.setList(res.model)
            } else {
                binding.recommendTitleView.visibility = View.GONE
                binding.recommendWordRecyclerView.visibility = View.GONE
                binding.divider2.visibility = View.GONE
                recommendWordAdapter.setList(emptyList())
            }
        }
        recommendWordAdapter.setOnItemClickListener { _, _, position ->
            val item = recommendWordAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            keyword = item
            binding.titleBar.input.setText(keyword)
            search()
        }

        // 历史搜索
        val layoutManager =
            FlexboxLayoutManager(this).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
                alignItems = AlignItems.STRETCH
            }
        binding.recordRecyclerView.layoutManager = layoutManager
        binding.recordRecyclerView.adapter = recordAdapter
        viewModel.recordsLiveData.observe(this) { res ->
            if (res is UiState.Success) {
                recordAdapter.submitList(res.model)
            } else {
                recordAdapter.submitList(emptyList())
            }
        }
        // Uses a debounced click, so rapid taps on history do not start repeated searches.
        recordAdapter.setOnDebouncedItemClick { _, _, position ->
            val item = recordAdapter.getItem(position) ?: return@setOnDebouncedItemClick
            keyword = item
            binding.titleBar.input.setText(keyword)
            search()
        }
        binding.deleteRecordView.throttleClick {
            // Records are deleted only when the dialog is confirmed.
            DialogManager.showMessageDialog(
                this@SearchActivity,
                R.string.news_str_search_delete_tip.toText(),
                onConfirm = { viewModel.deleteRecords() }
            )
        }
    }

    /** 显示这一搜索类型的 tab（综合页一组结果的“查看更多”） */
    fun showTab(type: Int) {
        // Page positions match searchTab order because the adapter and tab titles are built from
        // the same list. An unknown type gives -1 and changes nothing.
        val index = viewModel.searchTab.indexOfFirst { it.type == type }
        if (index >= 0) binding.viewPager.currentItem = index
    }

    private fun search() {
        // Re-reads the input every time, so the click handlers must set the text before calling
        // this method.
        keyword = binding.titleBar.input.text?.toString()
        if (keyword.isNullOrEmpty()) {
            // When the input is empty and a hot word was carried, it becomes the keyword and is
            // written into the input so the field matches what is searched.
            if (!carryHotWord.isNullOrEmpty()) {
                keyword = carryHotWord
                binding.titleBar.input.setText(carryHotWord)
            }
        }
        if (keyword.isNullOrEmpty()) {
            return
        }
        keyword?.let {
            // 统计
            TrackerManager.getInstance().trackerSearch(it)
            StatisticsManager.getInstance().trackerClick("搜索", null, null, it, null, null)

            // 缓存搜索记录
            MMKVTenantOwner.setSearchRecords(mutableListOf(it))
        }
        // 切换到搜索结果页面
        isShowSearchResult(true)
        // 获取搜索分类
        val searchTab = viewModel.searchTab
        // ViewPager2 rejects an offscreen limit below 1 (other than its default), so the limit is
        // set only for two or more tabs. For example, 4 tabs give a limit of 3, which keeps every
        // page alive.
        if (searchTab.size > 1) {
            // 搜索tab 数量大于 1
            binding.viewPager.offscreenPageLimit = searchTab.size - 1
            binding.tabLayout.visibility = View.VISIBLE
            binding.tabLayoutDivider.visibility = View.VISIBLE
        } else {
            // 搜索tab 为 0 或者 1
            binding.tabLayout.visibility = View.GONE
            binding.tabLayoutDivider.visibility = View.GONE
        }
        // A new adapter on every search replaces the old pages, so each fragment is created with
        // the current keyword. createFragment reads keyword only when a page is built. Tab type 0
        // gets the composite fragment; any other type gets a typed fragment.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {

            override fun getItemCount(): Int {
                return searchTab.size
            }

            override fun createFragment(position: Int): Fragment {
                return if (searchTab[position].type == 0) {
                    SearchCompositeFragment.create(keyword!!)
                } else {
                    SearchTypeFragment.create(searchTab[position].type, keyword!!)
                }
            }
        }

        // Tab titles come from the same searchTab order as the pages, so each title lines up with
        // its page.
        binding.tabLayout.setViewPager(
            binding.viewPager,
            searchTab.map { it.getSearchTabName() }.toTypedArray()
        )
        // The indicator and selected text take the theme's primary color at the time of each
        // search.
        binding.tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
        binding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
    }
}
