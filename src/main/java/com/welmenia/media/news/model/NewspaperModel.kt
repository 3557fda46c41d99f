package com.welmenia.media.news.model

/**
 * 当期报纸
 */
class NewspaperModel
