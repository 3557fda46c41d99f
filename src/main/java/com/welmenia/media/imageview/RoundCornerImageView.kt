/*
 * Clips the image to 4 dp rounded corners and can fix the height from the measured width;
 * setRatioType stores a height-to-width factor and requests layout so onMeasure applies it.
 */
package com.welmenia.media.imageview

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image with rounded corners. [setRatioType] ties its height to its width: 1 is 16:9, 2 is 3:4,
 * 3 is 3:2; any other type keeps the measured height.
 */
class RoundCornerImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var ratio = 0f

    init {
        val radius = 4 * resources.displayMetrics.density
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) = outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
        clipToOutline = true
    }

    fun setRatioType(type: Int) {
        ratio = when (type) {
            1 -> 9f / 16
            2 -> 4f / 3
            3 -> 2f / 3
            else -> 0f
        }
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Replaces the measured height: width 320 with type 1 gives 180, width 300 with type 2
        // gives 400 and with type 3 gives 200; factor 0 keeps it.
        if (ratio > 0) setMeasuredDimension(measuredWidth, (measuredWidth * ratio).toInt())
    }
}
