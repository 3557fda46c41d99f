/*
 * Exposes the bottom-tab index the main page reads when it opens.
 */
package com.welmenia.media.utils

/**
 * 主页打开时要选中的底部栏位置；-1 表示没有指定，保持第一个
 */
object NavigationIndexHelper {

    private var selected = -1

    fun getSelected(): Int = selected
}
