package com.welmenia.media.news.model

/**
 * 融媒号信息（旧版）
 */
class MediaInfoModel
