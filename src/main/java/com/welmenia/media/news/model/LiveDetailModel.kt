package com.welmenia.media.news.model

/**
 * 直播详情
 */
class LiveDetailModel
