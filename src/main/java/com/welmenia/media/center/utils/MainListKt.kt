/*
 * Picks the personal-center functions that have titles, orders them by comparing their codes as
 * strings, and shows or hides shortcut views from the configuration.
 */
package com.welmenia.media.center.utils

import android.view.View
import androidx.core.view.isVisible
import com.welmenia.media.center.model.MinePageModel
import com.welmenia.media.center.model.PersonalModel
import com.welmenia.media.center.textByCenterType

/**
 * 列表中的功能：有标题的那些（PF05 起）；PF01–PF04 是顶部的快捷入口
 */
fun List<PersonalModel>?.getMainList(): List<PersonalModel> = orEmpty().filter { it.code.textByCenterType.isNotEmpty() }

/** 按功能编码排序 */
fun List<PersonalModel>.sortMainList(): List<PersonalModel> = sortedBy { it.code }

/**
 * 配置中有该功能时才显示入口，功能存入 view 的 tag，点击时读取
 */
fun MinePageModel.setItemVisible(view: View, code: String) {
    // With duplicate codes, the first match wins. With no match, the view is hidden and its tag
    // set to null, which click handlers then receive.
    val model = personalFunctionList?.firstOrNull { it.code == code }
    view.isVisible = model != null
    view.tag = model
}
