package com.welmenia.media.news.model

/**
 * 分页组件的一页内容（与 style.model.ListPagedModel 同一类型）
 */
typealias ListPagedModel = com.welmenia.media.style.model.ListPagedModel
