package com.welmenia.media.news.model

/**
 * 直播回看节目
 */
class LookBackModel
