/*
 * Keeps a popup's settings in mutable fields, set through chained setters that each return this
 * same engine. show() passes them all to Context.showPopup. Only the binding factory is required,
 * and show can run again with the same values.
 */
package com.lxj.xpopup.kotlin

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * 逐项设置后 show() 出一个以 ViewBinding 为内容的弹窗（见 showPopup）
 */
class DialogEngine<VB : ViewBinding>(private val context: Context) {

    /**
     * Unless set, the position is CENTER and the width is 0.
     */
    private var popupType = PopupType.CENTER
    private var viewBinding: ((LayoutInflater) -> VB)? = null
    private var onCreateListener: ((VB, IPopupController) -> Unit)? = null
    private var optionBuilder: (XPopup.Builder.() -> Unit)? = null
    private var width = 0

    fun setPopupType(popupType: PopupType) = apply { this.popupType = popupType }

    fun setViewBinding(viewBinding: (LayoutInflater) -> VB) = apply { this.viewBinding = viewBinding }

    fun setOnCreateListener(listener: (VB, IPopupController) -> Unit) = apply { onCreateListener = listener }

    fun setOptionBuilder(builder: XPopup.Builder.() -> Unit) = apply { optionBuilder = builder }

    fun setWidth(width: Int) = apply { this.width = width }

    /**
     * Throws IllegalStateException with the message setViewBinding first when no binding factory
     * was set. The other values may stay at their defaults or null.
     */
    fun show(): BasePopupView = context.showPopup(
        popupType,
        checkNotNull(viewBinding) { "setViewBinding first" },
        width = width,
        onCreateListener = onCreateListener,
        optionBuilder = optionBuilder,
    )
}
