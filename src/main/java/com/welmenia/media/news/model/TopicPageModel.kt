package com.welmenia.media.news.model

/**
 * 专题内容分页
 */
class TopicPageModel
