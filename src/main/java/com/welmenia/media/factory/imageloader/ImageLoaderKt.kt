package com.welmenia.media.factory.imageloader

import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.load

/**
 * 加载图片（地址、Uri、File 或资源 id），加载中与失败时显示对应的占位图
 */
fun ImageView.loadImage(
    url: Any?,
    @DrawableRes errorDrawable: Int = 0,
    @DrawableRes placeholderDrawable: Int = 0,
) {
    load(url) {
        if (placeholderDrawable != 0) placeholder(placeholderDrawable)
        if (errorDrawable != 0) error(errorDrawable)
    }
}
