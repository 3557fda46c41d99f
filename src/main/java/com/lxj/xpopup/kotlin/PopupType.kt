/*
 * PopupViewCreatorFactory centres only CENTER, while BOTTOM and KEYBOARD both sit at the bottom.
 */
package com.lxj.xpopup.kotlin

/**
 * 弹窗的位置：底部、居中，或随软键盘的底部输入框
 */
enum class PopupType {
    BOTTOM,
    CENTER,
    KEYBOARD,
}
