/*
 * Gives a view an elevation shadow following its background; the shadow color is set only on API
 * 28 and later.
 */
package com.welmenia.media.extensions

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider

/**
 * 给 view 加阴影：elevation 为阴影高度（dp），alpha 为阴影的不透明度（0 到 1），阴影沿 view 的背景形状
 */
fun setShadow(view: View, elevation: Float, alpha: Float) {
    view.outlineProvider = ViewOutlineProvider.BACKGROUND
    view.elevation = elevation.dp2px()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // alpha 0.3 gives 76 of 255; the color stays black.
        val color = Color.argb((alpha * 255).toInt(), 0, 0, 0)
        view.outlineAmbientShadowColor = color
        view.outlineSpotShadowColor = color
    }
}
