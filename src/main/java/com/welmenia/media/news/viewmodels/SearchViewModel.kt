/*
 * Runs a keyword search in two modes: a one-shot search across all categories when the view model
 * initializes, and a paged search in a single category on refresh and load-more. The search type
 * and text are kept in the SavedStateHandle, so setType and setContent must be called before a
 * search reads them; missing values fall back to type 1 and an empty title. Both paths post the
 * whole SearchModel to newsLiveData, or call showEmpty when the relevant lists are empty.
 * currentPage holds the zero-based index of the next page to request; refresh resets it to 0 and
 * each posted typed result advances it by one.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.welmenia.media.extensions.error
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.SearchByTypeParam
import com.welmenia.media.news.model.SearchModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateData
import com.welmenia.media.utils.PagedCreator

class SearchViewModel(
    val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Keys under which the search type and search text are stored in savedStateHandle.
     */
    companion object {
        const val KEY_TYPE = "type"
        const val KEY_CONTENT = "content"
    }

    /**
     * Only this class writes the backing field; observers see the read-only newsLiveData.
     */
    private val _newsLiveData = MutableLiveData<SearchModel>()
    val newsLiveData: LiveData<SearchModel> = _newsLiveData

    fun setType(type:Int) {
        savedStateHandle[KEY_TYPE] = type
    }

    fun setContent(content: String) {
        savedStateHandle[KEY_CONTENT] = content
    }

    /**
     * The all-category search neither reads nor advances currentPage.
     */
    override fun initialize() {
        commonSearchAll()
    }

    override fun refresh() {
        super.refresh()
        // Reset before the request so page index 0 is fetched and the empty check for a first page
        // applies.
        currentPage = 0
        commonSearchByType()
    }

    /**
     * currentPage is not changed here; the previous successful page already advanced it to the
     * next index.
     */
    override fun loadMore() {
        super.loadMore()
        commonSearchByType()
    }

    private fun commonSearchAll() {
        val title = savedStateHandle.get<String>(KEY_CONTENT) ?: ""
        // The type in the body is fixed at 0, so the stored search type plays no part in this
        // request.
        val disposable = Api.service.commonSearchAll(mapOf("type" to 0, "title" to title).toJsonBody())
            .generateData()
            .subscribe({
                // showEmpty runs only when all nine lists are null or empty; if any one has items,
                // the whole model is posted.
                if (it.advertisementList.isNullOrEmpty()
                    && it.groupList.isNullOrEmpty()
                    && it.liveList.isNullOrEmpty()
                    && it.newsList.isNullOrEmpty()
                    && it.questionList.isNullOrEmpty()
                    && it.revelationList.isNullOrEmpty()
                    && it.serviceList.isNullOrEmpty()
                    && it.subjectList.isNullOrEmpty()
                    && it.videoList.isNullOrEmpty()) {
                    showEmpty()
                } else {
                    _newsLiveData.value = it
                }
            }, {
                // The error screen is shown only while currentPage is 0, meaning no typed page has
                // been loaded yet.
                error(it.message)
                if (currentPage == 0) {
                    showError()
                }
                finishRefreshLoadmore()
            }, {
                finishRefreshLoadmore()
            })

        addDisposable(disposable)
    }

    private var currentPage = 0

    private fun commonSearchByType() {
        // With no stored type, the search falls back to type 1, which the when below maps to
        // newsList.
        val type = savedStateHandle.get<Int>(KEY_TYPE) ?: 1
        val title = savedStateHandle.get<String>(KEY_CONTENT) ?: ""
        // The search param and the zero-based page index go into a PagedCreator, and the map it
        // adapts to is sent as the request.
        val map = PagedCreator.builder().model(SearchByTypeParam(title, type)).current(currentPage).build().adapt()

        val disposable = Api.service.commonSearchByType(map)
            .generateData()
            .subscribe({ result ->
                // currentPage is still this page's zero-based index here, so there is more while the
                // next index is below pages.
                loadMoreEnable { currentPage + 1 < (result.pages ?: 0) }

                // Each search type fills its own list of the result
                when (type) {
                    // The empty check applies only to the first page; an empty later page is still
                    // posted. On an empty first page, return@subscribe skips both posting and the
                    // increment, so currentPage stays 0.
                    1 -> {
                        if (currentPage == 0) {
                            if (result.newsList.isNullOrEmpty()) {
                                showEmpty()
                                return@subscribe
                            }
                        }
                        // The result carries the index it was fetched for before currentPage moves
                        // on, e.g. the first page is posted with current 0 and the next loadMore
                        // requests index 1.
                        result.current = currentPage
                        _newsLiveData.value = result
                        currentPage += 1
                    }
                    2 -> {
                        if (currentPage == 0) {
                            if (result.videoList.isNullOrEmpty()) {
                                showEmpty()
                                return@subscribe
                            }
                        }
                        result.current = currentPage
                        _newsLiveData.value = result
                        currentPage += 1
                    }
                    3 -> {
                        if (currentPage == 0) {
                            if (result.liveList.isNullOrEmpty()) {
                                showEmpty()
                                return@subscribe
                            }
                        }
                        result.current = currentPage
                        _newsLiveData.value = result
                        currentPage += 1
                    }
                    4 -> {
                        if (currentPage == 0) {
                            if (result.questionList.isNullOrEmpty()) {
                                showEmpty()
                                return@subscribe
                            }
                        }
                        result.current = currentPage
                        _newsLiveData.value = result
                        currentPage += 1
                    }
                    5 -> {
                        if (currentPage == 0) {
                            if (result.revelationList.isNullOrEmpty()) {
                                showEmpty()
                                return@subscribe
                            }
                        }
                        result.current = currentPage
                        _newsLiveData.value = result
                        currentPage += 1
                    }
                    // The branches differ only in which list they check; a type matching no branch
                    // posts nothing and leaves currentPage unchanged, although loadMoreEnable has
                    // already been set.
                    22 -> {
                        if (currentPage == 0) {
                            if (result.groupList.isNullOrEmpty()) {
                                showEmpty()
                                return@subscribe
                            }
                        }
                        result.current = currentPage
                        _newsLiveData.value = result
                        currentPage += 1
                    }
                    15 -> {
                        if (currentPage == 0) {
                            if (result.subjectList.isNullOrEmpty()) {
                                showEmpty()
                                return@subscribe
                            }
                        }
                        result.current = currentPage
                        _newsLiveData.value = result
                        currentPage += 1
                    }
                    9 -> {
                        if (currentPage == 0) {
                            if (result.advertisementList.isNullOrEmpty()) {
                                showEmpty()
                                return@subscribe
                            }
                        }
                        result.current = currentPage
                        _newsLiveData.value = result
                        currentPage += 1
                    }
                    20 -> {
                        if (currentPage == 0) {
                            if (result.serviceList.isNullOrEmpty()) {
                                showEmpty()
                                return@subscribe
                            }
                        }
                        result.current = currentPage
                        _newsLiveData.value = result
                        currentPage += 1
                    }
                }
            }, {
                error(it.message)
                // A failed first page shows the error screen and turns load-more off; a failed
                // later page keeps the loaded content and the load-more state set by the last
                // success.
                if (currentPage == 0) {
                    showError()
                    loadMoreEnable { false }
                }
                finishRefreshLoadmore()
            }, {
                // The completion callback also ends the refresh or load-more indicator when the
                // request succeeds.
                finishRefreshLoadmore()
            })

        addDisposable(disposable)
    }
}
