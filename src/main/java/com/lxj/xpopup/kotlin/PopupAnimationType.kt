/*
 * Pairs each appearance with the XPopup PopupAnimation it stands for, read through animation.
 */
package com.lxj.xpopup.kotlin

import com.lxj.xpopup.enums.PopupAnimation

/**
 * 弹窗的出现方式
 */
enum class PopupAnimationType(val animation: PopupAnimation) {
    SCALE_ALPHA_FROM_CENTER(PopupAnimation.ScaleAlphaFromCenter),
    TRANSLATE_FROM_BOTTOM(PopupAnimation.TranslateFromBottom),
    NONE(PopupAnimation.NoAnimation),
}
