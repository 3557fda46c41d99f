/*
 * Maps numeric search tab types to their localized titles and builds the tab list for search. A
 * null or empty input falls back to one tab per mapped type, in the map's order; otherwise only
 * enabled tabs are kept and a type-0 tab is put first.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.extensions.toText
import com.welmenia.media.model.SearchTabModel
import com.welmenia.media.news.R

/**
 * mapOf keeps insertion order, so this order (0, 1, 2, 3, 32, 33, 34, 15, …) is the fallback tab
 * order.
 */
internal val searchTabMap =
    mapOf(
        0 to R.string.news_str_search_tabs_comprehensive.toText(),
        1 to R.string.news_str_search_tabs_news.toText(),
        2 to R.string.news_str_search_tabs_video.toText(),
        3 to R.string.news_str_search_tabs_living.toText(),
        32 to R.string.str_music_audio.toText(),
        33 to R.string.str_music_radio.toText(),
        34 to R.string.str_music_album.toText(),
        15 to R.string.news_str_search_tabs_topic.toText(),
        4 to R.string.news_str_search_tabs_government_affairs.toText(),
        5 to R.string.txt_report_text.toText(),
        9 to R.string.news_str_search_tabs_ad.toText(),
        20 to R.string.news_str_search_tabs_service.toText(),
        22 to R.string.news_str_search_tabs_financial_media.toText()
    )

fun SearchTabModel.getSearchTabName(): String? {
    // A type with no entry, such as 7, gives null.
    return searchTabMap[type]
}

fun List<SearchTabModel>?.getSearchTabs(): List<SearchTabModel> {
    if (isNullOrEmpty()) {
        return searchTabMap.keys.map { SearchTabModel(it) }
    }
    return filter { it.isEnable }.toMutableList().apply {
        // Type 0 is inserted at index 0 whatever the filtered list already holds.
        add(0, SearchTabModel(0))
    }
}
