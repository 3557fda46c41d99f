/*
 * Size, corner, drawable and padding helpers that change the view's existing layout params,
 * outline or relative padding.
 */
package com.welmenia.media.extensions

import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.util.Size
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import com.welmenia.media.ninegridview.NineGridView

/** 按给定的宽高设置视图大小 */
fun View.layoutParamsCompat(size: Size) {
    // Edits the current layout params in place and sets them back so the view lays out again; the
    // view must already have layout params.
    layoutParams = layoutParams.apply {
        width = size.width
        height = size.height
    }
}

/** 圆角（px） */
fun View.setRadius(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        // Reads the view size each time the outline is built, so corners follow later resizes.
        override fun getOutline(view: View, outline: Outline) = outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
    clipToOutline = true
}

/** 九宫格只有一张图时的大小 */
fun NineGridView.singleImageSizeCompat(size: Size) = setSingleImageSize(size.width, size.height)

/** 文字右侧的图标 */
fun TextView.setCompoundDrawableEnd(drawable: Drawable?) {
    // setCompoundDrawablesRelative draws within the drawable's bounds, so they are set to its own
    // size first; null clears the end drawable, and the other sides are kept.
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    setCompoundDrawablesRelative(compoundDrawablesRelative[0], compoundDrawablesRelative[1], drawable, compoundDrawablesRelative[3])
}

/** 只改起始一侧的内边距 */
fun View.setPaddingStartCompat(padding: Int) = setPaddingRelative(padding, paddingTop, paddingEnd, paddingBottom)

/** 只改结尾一侧的内边距 */
fun View.setPaddingEndCompat(padding: Int) = setPaddingRelative(paddingStart, paddingTop, padding, paddingBottom)
