/*
 * A serializable service or contact item whose constructor fields form equals and copy. pinyin,
 * firstChar and isHead are transient body properties, so they come back null or false after
 * deserialising.
 */
package com.welmenia.media.service.model

import java.io.Serializable

/**
 * 一项服务或一位联系人：点击时按 jumpType、jumpContentType、jumpId、jumpUrl 打开，联系人带电话 phone。
 * 通讯录按 firstChar（名称拼音的首字母，不是字母时为 '#'）分组排序，isHead 为字母组的标题行
 */
data class ServiceItemModel(
    val id: String? = null,
    val name: String? = null,
    val icon: String? = null,
    val jumpType: String? = null,
    val jumpContentType: String? = null,
    val jumpId: String? = null,
    val jumpUrl: String? = null,
    val batchCode: String? = null,
    val phone: String? = null,
) : Serializable, Comparable<ServiceItemModel> {

    @Transient
    var pinyin: String? = null

    /**
     * compareTo sorts first on whether this equals '#', with false before true, so '#' goes last;
     * firstChar values 'B', '#', 'A' sort as A, B, #.
     */
    @Transient
    var firstChar: Char? = null

    /**
     * Sorted on !isHead, so a header (false) comes before the rows of its letter, which are then
     * ordered by pinyin.
     */
    @Transient
    var isHead: Boolean = false

    /** 字母序，'#' 在最后；同一字母的标题行在前，其余按拼音 */
    override fun compareTo(other: ServiceItemModel): Int =
        compareValuesBy(this, other, { it.firstChar == '#' }, { it.firstChar }, { !it.isHead }, { it.pinyin })
}
