package com.welmenia.media.news.model

/**
 * 办理页（问政）分页数据
 */
class ApplyPageModel
