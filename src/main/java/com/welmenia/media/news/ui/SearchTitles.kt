package com.welmenia.media.news.ui

import com.welmenia.media.news.utils.searchTabMap

/** 搜索综合页各组的标题，与该类型的搜索 tab 同名 */
val searchTitles: Map<Int, String>
    get() = searchTabMap
