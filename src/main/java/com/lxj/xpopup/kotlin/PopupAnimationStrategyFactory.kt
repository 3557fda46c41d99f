package com.lxj.xpopup.kotlin

/**
 * 出现方式对应的 XPopup 动画；没有指定时为 null，用弹窗自己的动画
 */
object PopupAnimationStrategyFactory {

    /**
     * Returns its argument unchanged, so null stays null.
     */
    fun getStrategy(type: PopupAnimationType?): PopupAnimationType? = type
}
