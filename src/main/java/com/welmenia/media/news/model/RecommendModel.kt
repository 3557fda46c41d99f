package com.welmenia.media.news.model

/**
 * 智能推荐的内容
 */
class RecommendModel
