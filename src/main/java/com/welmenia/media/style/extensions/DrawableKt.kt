/*
 * Builds a solid GradientDrawable background for a view, with an optional stroke. Corners use
 * either per-corner radii in dp or a radius proportional to the view's height.
 */
package com.welmenia.media.style.extensions

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.view.doOnLayout
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.theme.SkinTheme

/**
 * 纯色圆角背景，默认主题色的胶囊形。radius 为圆角占视图高度的比例（0.5 即胶囊形），
 * 给出 cornersRadius 时改用其各角的 dp 值；strokeWidth 为描边宽度（dp）
 */
fun View.drawableBackground(
    color: Int = SkinTheme.colorPrimary(),
    alpha: Float = 1f,
    radius: Float = 0.5f,
    strokeWidth: Float = 0f,
    strokeColor: Int = 0,
    cornersRadius: CornersRadius? = null,
) {
    val drawable = GradientDrawable().apply {
        setColor(color)
        // alpha is a 0–1 fraction scaled to the drawable's 0–255 range; 0.5 gives 127 after
        // truncation.
        this.alpha = (alpha * 255).toInt()
        if (strokeWidth > 0) setStroke(strokeWidth.dp2px().toInt(), strokeColor)
    }
    if (cornersRadius != null) {
        // cornerRadii takes eight values, an x and a y radius per corner, clockwise from top-left.
        // So each dp value is repeated and then passed through dp2px.
        drawable.cornerRadii = with(cornersRadius) {
            floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
                .map { it.dp2px() }.toFloatArray()
        }
    } else {
        // Height is known only after layout, so the radius is set then. A 40-pixel-high view with
        // radius 0.5 gets 20, a capsule; until then the corners are square.
        doOnLayout { drawable.cornerRadius = it.height * radius }
    }
    background = drawable
}
