package com.welmenia.media.news.model

/**
 * 融媒号的稿件分页
 */
class MediaInfoPageModel
