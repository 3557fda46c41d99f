/*
 * Coil helpers for ImageView: one load with optional placeholder and error images, one that blurs
 * by shrinking and re-enlarging the bitmap.
 */
package com.welmenia.media.factory.imageloader

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.load
import coil.size.Size
import coil.transform.Transformation

/**
 * 加载图片（地址、Uri、File 或资源 id），加载中与失败时显示对应的占位图
 */
fun ImageView.loadImage(
    url: Any?,
    @DrawableRes errorDrawable: Int = 0,
    @DrawableRes placeholderDrawable: Int = 0,
) {
    load(url) {
        // Resource id 0 leaves the option unset.
        if (placeholderDrawable != 0) placeholder(placeholderDrawable)
        if (errorDrawable != 0) error(errorDrawable)
    }
}

/**
 * 加载模糊后的图片（作背景）：先缩小 radius 倍再放大，radius 越大越模糊
 */
fun ImageView.loadBlurImage(url: Any?, radius: Float = 25f) {
    load(url) {
        transformations(object : Transformation {
            // The key holds the radius, so different radii are cached apart.
            override val cacheKey = "blur-$radius"

            override suspend fun transform(input: Bitmap, size: Size): Bitmap {
                // A radius below 1 becomes 1, so no shrink; at 25 a 1000x800 bitmap goes to 40x32
                // and back, each side at least 1 px.
                val scale = radius.coerceAtLeast(1f)
                val small = Bitmap.createScaledBitmap(
                    input, (input.width / scale).toInt().coerceAtLeast(1), (input.height / scale).toInt().coerceAtLeast(1), true
                )
                return Bitmap.createScaledBitmap(small, input.width, input.height, true)
            }
        })
    }
}
