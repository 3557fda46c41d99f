/*
 * Fills in uppercase pinyin and an index letter for service items, and builds one header item per
 * letter, for grouping a contact list alphabetically.
 */
package com.welmenia.media.service

import android.icu.text.Transliterator
import android.os.Build
import com.welmenia.media.service.model.ServiceItemModel

// 通讯录的拼音分组

private val toLatin by lazy { Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Upper") }

/** 名称的拼音（大写）；系统没有拼音转换（Android 7.0 以前）时为名称本身 */
private fun pinyinOf(name: String): String =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) toLatin.transliterate(name) else name.uppercase()

/** 给每项填上拼音与首字母，返回新的列表；列表为空时为 null */
fun createServiceCNPinyinList(list: List<ServiceItemModel>?): ArrayList<ServiceItemModel>? =
    list?.takeIf { it.isNotEmpty() }?.mapTo(ArrayList()) { item ->
        item.apply {
            // Items are changed in place and reused in the returned list, so the input's items get
            // the values too; values already present are kept.
            if (pinyin == null) pinyin = pinyinOf(name.orEmpty())
            // For example, "张三" gives "ZHANG SAN" and 'Z', while a name starting with a digit, or
            // an empty name, gives '#'.
            if (firstChar == null) firstChar = pinyin?.firstOrNull()?.takeIf { it in 'A'..'Z' } ?: '#'
        }
    }

/** 每个首字母一行标题 */
fun createHead(list: List<ServiceItemModel>): List<ServiceItemModel> =
    list.mapNotNull { it.firstChar }.distinct().map { char ->
        ServiceItemModel(name = char.toString()).apply {
            // Headers follow the first appearance of each letter, not alphabetical order: items
            // with Z, A, Z give headers Z then A.
            firstChar = char
            isHead = true
        }
    }
