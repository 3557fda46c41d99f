package com.welmenia.media.news.model

/**
 * 政务部门
 */
class MediaParentModel
