package com.welmenia.media.utils

/**
 * 分页请求的参数：第 current 页（从 1 起）、每页 size 条与查询条件 model，直接作为请求体
 */
class PagedCreator(size: Int = 10) : HashMap<String, Any>() {

    init {
        put("current", 1)
        put("size", size)
    }

    fun current(page: Int) = apply { put("current", page) }

    fun model(model: Any) = apply { put("model", model) }
}
