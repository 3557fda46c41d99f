package com.welmenia.media.news.model

/**
 * 融媒号主页信息
 */
class MediaMainInfoModel
