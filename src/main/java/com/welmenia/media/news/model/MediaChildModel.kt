package com.welmenia.media.news.model

/**
 * 政务部门下的融媒号
 */
class MediaChildModel
