/*
 * Lazily adds one full-window SuperLikeLayout to the window's decor view and launches like icons
 * from a given point. release removes that layer.
 */
package com.welmenia.media.style.widget.superLike

import android.view.ViewGroup
import android.view.Window
import com.sum.slike.SuperLikeLayout

/**
 * 点赞动画：在窗口上盖一层，从点赞按钮处飞出点赞图标；release 时移走这一层
 */
class LikeAnimationLayout(private val window: Window?) {

    private var layout: SuperLikeLayout? = null

    fun showLike(x: Int, y: Int) {
        // With no window, or a decor view that is not a ViewGroup, nothing is shown.
        val decor = window?.decorView as? ViewGroup ?: return
        val layout = layout ?: SuperLikeLayout(decor.context).apply {
            setProvider(thumbUpProvider(decor.context))
            decor.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }.also { layout = it }
        layout.launch(x, y, decor.width)
    }

    fun release() {
        // After release, the next showLike creates and adds a new layer.
        layout?.let { (it.parent as? ViewGroup)?.removeView(it) }
        layout = null
    }
}
