/*
 * Declares the row types of the combined search page: a Header per group, a Divider between
 * groups, and SearchEntry rows. Service and Group add nothing to SearchEntry, so only the type
 * tells a Service row from a Group row.
 */
package com.welmenia.media.news.model

/** 搜索综合页一组结果的标题：type 为搜索类型，more 为这一组还有没列出的 */
data class Header(val type: Int, val name: String, val more: Boolean)

/** 搜索综合页两组结果之间的分隔 */
class Divider

/** 搜到的一项服务或一个融媒号：图标与名称，点击时按 jumpType、jumpContentType、jumpId、jumpUrl 打开 */
open class SearchEntry {
    val id: String? = null
    val name: String? = null
    val icon: String? = null
    val jumpType: String? = null
    val jumpContentType: String? = null
    val jumpId: String? = null
    val jumpUrl: String? = null
}

class Service : SearchEntry()

class Group : SearchEntry()
