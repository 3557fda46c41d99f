/*
 * Shows a custom XPopup popup whose content is inflated from a ViewBinding. A creator chosen by
 * popup type builds the view, then an XPopup.Builder is set up and shown with it. The caller's
 * optionBuilder runs after the base settings but before the anchor view, keyboard and animation
 * settings, so those three override anything it set for them.
 */
package com.lxj.xpopup.kotlin

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.viewbinding.ViewBinding

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

fun <VB : ViewBinding> Context.showPopup(
    popupType: PopupType,
    viewBinding: (LayoutInflater) -> VB,
    popupAnimationType: PopupAnimationType? = null,
    targetView: View? = null,
    width: Int = 0,
    height: Int = 0,
    maxWidth: Int = 0,
    maxHeight: Int = 0,
    offsetX: Int = 0,
    offsetY: Int = 0,
    isCenterHorizontal:Boolean = false,
    isViewMode:Boolean = false,
    onCreateListener: ((VB, IPopupController) -> Unit)? = null,
    onDismissListener: (() -> Unit)? = null,
    optionBuilder: (XPopup.Builder.() -> Unit)? = null,
): BasePopupView {
    val view = PopupViewCreatorFactory
        .getCreator(
            popupType,
            this,
            width,
            height,
            maxWidth,
            maxHeight,
            onCreateListener,
            onDismissListener
        )
        .create(viewBinding)

    // Only BOTTOM and CENTER popups get the dimmed background, and the popup is destroyed on
    // dismiss rather than kept for reuse.
    val builder = XPopup.Builder(this)
        .hasShadowBg(popupType == PopupType.BOTTOM || popupType == PopupType.CENTER)//弹窗是否有灰色阴影背景
        .isDestroyOnDismiss(true)//弹窗隐藏时是否销毁
        .offsetX(offsetX)//偏移X
        .offsetY(offsetY)//偏移Y
        .isCenterHorizontal(isCenterHorizontal)//是否与目标View水平居中对齐
        .isViewMode(isViewMode)//是否以View方式实现

    optionBuilder?.invoke(builder)

    targetView?.let { builder.atView(it) }

    if (popupType == PopupType.KEYBOARD) {
        builder.autoOpenSoftInput(true)//自动显示软键盘
            .moveUpToKeyboard(true)//是否移动到软键盘上面
    }

    // A null animation type, or one with no strategy, leaves the builder's animation unchanged.
    transformAnimationType(popupAnimationType)?.let { builder.popupAnimation(it) }//弹窗自定义动画

    return builder.asCustom(view).show()

}

//转换动画
fun transformAnimationType(animationType: PopupAnimationType?): PopupAnimation? {
    return PopupAnimationStrategyFactory.getStrategy(animationType)?.animation
}
