/*
 * Builds XPopup dialogs from inline popup classes: a waiting indicator kept in one shared slot, a
 * two-button message, and a bottom list of choices. All of them come from builder and are
 * destroyed on dismiss. Button taps dismiss the dialog before running their callback.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.R
import java.lang.ref.WeakReference

/**
 * 常用弹窗：等待中、消息确认与底部选择列表
 */
object DialogManager {

    /**
     * Only one waiting popup is tracked at a time. Being a weak reference, the slot does not by
     * itself keep the popup and its context reachable.
     */
    private var waiting: WeakReference<BasePopupView>? = null

    /** 显示等待中，message 为空时只显示进度；再次调用先关闭上一个 */
    fun wait(context: Context, message: String? = null) {
        // Closes any previous waiting popup, so two calls to wait leave a single indicator.
        waitDismiss()
        val popup = object : CenterPopupView(context) {
            override fun getImplLayoutId(): Int = R.layout.dialog_wait

            override fun onCreate() {
                popupImplView.findViewById<TextView>(R.id.tvMessage).apply {
                    text = message
                    visibility = if (message.isNullOrEmpty()) GONE else VISIBLE
                }
            }
        }
        // show() returns the popup view, and that is what gets tracked.
        waiting = WeakReference(builder(context).asCustom(popup).show())
    }

    fun waitDismiss() {
        // Does nothing when nothing is waiting or the popup has already been collected; the slot
        // is cleared in either case.
        waiting?.get()?.dismiss()
        waiting = null
    }

    /** 消息与“取消”“确定”两个按钮，点击后关闭并回调对应的 action */
    fun showMessageDialog(
        context: Context,
        message: String,
        onConfirm: () -> Unit = {},
        actionCancel: () -> Unit = {},
    ) {
        builder(context).asCustom(object : CenterPopupView(context) {
            override fun getImplLayoutId(): Int = R.layout.dialog_message

            override fun onCreate() {
                popupImplView.findViewById<TextView>(R.id.tvMessage).text = message
                popupImplView.findViewById<TextView>(R.id.tvConfirm).throttleClick {
                    // The dialog closes first, then the callback runs.
                    dismiss()
                    onConfirm()
                }
                popupImplView.findViewById<TextView>(R.id.tvCancel).throttleClick {
                    dismiss()
                    actionCancel()
                }
            }
        }).show()
    }

    /** 底部选择列表，选中后关闭并回调所选文字与位置 */
    fun showBottomDialog(
        context: Context,
        items: Array<String>,
        textColor: Int = R.color.dialog_text_color.toColorInt(),
        onSelect: (text: String, position: Int) -> Unit,
    ) {
        builder(context).asCustom(object : BottomPopupView(context) {
            override fun getImplLayoutId(): Int = R.layout.dialog_bottom_list

            override fun onCreate() {
                val list = popupImplView.findViewById<LinearLayout>(R.id.itemList)
                // position is the index into items, so callers can map the choice back to their
                // own array.
                items.forEachIndexed { position, text ->
                    list.addView(TextView(context).apply {
                        this.text = text
                        setTextColor(textColor)
                        textSize = 16f
                        gravity = Gravity.CENTER
                        throttleClick {
                            dismiss()
                            onSelect(text, position)
                        }
                    }, ViewGroup.LayoutParams.MATCH_PARENT, 50f.dp2px().toInt())
                }
                // Cancel only closes the list and never calls onSelect.
                popupImplView.findViewById<TextView>(R.id.tvCancel).throttleClick { dismiss() }
            }
        }).show()
    }

    /**
     * The shared starting point for every dialog in this object.
     */
    private fun builder(context: Context) = XPopup.Builder(context).isDestroyOnDismiss(true)
}
