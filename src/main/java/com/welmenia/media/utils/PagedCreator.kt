package com.welmenia.media.utils

/**
 * 分页请求的参数：第 current 页、每页 size 条与查询条件 model，直接作为请求体（也可 builder()…build().adapt()）。
 * 页码多从 1 起；搜索的按类型分页从 0 起
 */
class PagedCreator(size: Int = 10) : HashMap<String, Any>() {

    /**
     * Defaults to page 1 with 10 items per page.
     */
    init {
        put("current", 1)
        put("size", size)
    }

    fun current(page: Int) = apply { put("current", page) }

    fun model(model: Any) = apply { put("model", model) }

    /**
     * build and adapt return this same map, so later calls still change it.
     */
    fun build() = this

    /** 作为请求体的 Map */
    fun adapt(): Map<String, Any> = this

    companion object {
        fun builder() = PagedCreator()
    }
}
