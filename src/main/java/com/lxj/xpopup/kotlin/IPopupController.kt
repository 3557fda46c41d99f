package com.lxj.xpopup.kotlin

/**
 * 弹窗内容操作弹窗本身
 */
interface IPopupController {

    /** delay 毫秒后关闭 */
    fun dismiss(delay: Long)
}
