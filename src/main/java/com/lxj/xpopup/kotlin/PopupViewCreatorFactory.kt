/*
 * getCreator bundles the sizes, position and callbacks into a Creator, and its create returns a
 * new BindingPopupView for a binding factory. The popup inflates and keeps the binding in
 * onCreateImplView, then hands it to the create listener in onCreate. Position picks gravity,
 * default animation and full width.
 */
package com.lxj.xpopup.kotlin

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 按位置做出弹窗：内容由 ViewBinding 生成；width、height 为 0 时随内容（底部弹窗占满宽度），max 为 0 时不限
 */
object PopupViewCreatorFactory {

    fun <VB : ViewBinding> getCreator(
        popupType: PopupType,
        context: Context,
        width: Int,
        height: Int,
        maxWidth: Int,
        maxHeight: Int,
        onCreateListener: ((VB, IPopupController) -> Unit)?,
        onDismissListener: (() -> Unit)?,
    ): Creator<VB> = Creator(popupType, context, width, height, maxWidth, maxHeight, onCreateListener, onDismissListener)

    class Creator<VB : ViewBinding> internal constructor(
        private val popupType: PopupType,
        private val context: Context,
        private val width: Int,
        private val height: Int,
        private val maxWidth: Int,
        private val maxHeight: Int,
        private val onCreateListener: ((VB, IPopupController) -> Unit)?,
        private val onDismissListener: (() -> Unit)?,
    ) {

        // Each call builds a new popup, and every popup from one Creator shares its settings.
        fun create(viewBinding: (LayoutInflater) -> VB): BasePopupView = BindingPopupView(this, viewBinding)

        @SuppressLint("ViewConstructor")
        private class BindingPopupView<VB : ViewBinding>(
            private val creator: Creator<VB>,
            private val viewBinding: (LayoutInflater) -> VB,
        ) : BasePopupView(creator.context), IPopupController {

            // True for BOTTOM and KEYBOARD alike.
            private val atBottom = creator.popupType != PopupType.CENTER
            private var binding: VB? = null

            override fun onCreateImplView(inflater: LayoutInflater, parent: ViewGroup): View =
                viewBinding(inflater).also { binding = it }.root.apply {
                    val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
                    // A positive width is used as is. Otherwise the width is MATCH_PARENT at the
                    // bottom or WRAP_CONTENT in the centre, so KEYBOARD with width 0 fills its
                    // parent's width. Height is the positive value or WRAP_CONTENT.
                    layoutParams = FrameLayout.LayoutParams(
                        if (creator.width > 0) creator.width else if (atBottom) ViewGroup.LayoutParams.MATCH_PARENT else wrap,
                        if (creator.height > 0) creator.height else wrap,
                    )
                    // Runs once after layout. A cap applies only when 1 <= max < the laid-out
                    // size: with maxHeight 800, content 1200 high becomes 800, while content 500
                    // high, or maxHeight 0, is left alone.
                    doOnLayout {
                        if (creator.maxWidth in 1 until it.width) it.updateLayoutParams { width = creator.maxWidth }
                        if (creator.maxHeight in 1 until it.height) it.updateLayoutParams { height = creator.maxHeight }
                    }
                }

            override fun onCreate() {
                // binding is set in onCreateImplView, and if onCreate ran first the !! would throw
                // NullPointerException.
                creator.onCreateListener?.invoke(binding!!, this)
            }

            override fun onDismiss() {
                creator.onDismissListener?.invoke()
            }

            override fun getImplGravity(): Int = if (atBottom) Gravity.BOTTOM else Gravity.CENTER

            override fun getDefaultAnimation(): PopupAnimation =
                if (atBottom) PopupAnimation.TranslateFromBottom else PopupAnimation.ScaleAlphaFromCenter

            // Posts the no-argument dismiss to this view's queue after delay milliseconds, so even
            // delay 0 waits for the next pass of the queue.
            override fun dismiss(delay: Long) {
                postDelayed({ dismiss() }, delay)
            }
        }
    }
}
