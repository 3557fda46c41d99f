package com.welmenia.media.news.model

/**
 * 搜索结果
 */
class SearchModel
