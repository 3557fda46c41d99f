package com.welmenia.media.news.model

/**
 * 更多相关直播
 */
class MoreLiveModel
