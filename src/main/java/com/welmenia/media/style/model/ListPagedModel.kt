package com.welmenia.media.style.model

/**
 * 分页组件的一页内容
 */
typealias ListPagedModel = PageModel<DataListModel>
