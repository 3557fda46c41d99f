/*
 * imageLoaderOf returns the single ImageLoader object, which passes placeholder and error ids on
 * to the Coil-based loadImage in that function's order; 0 means none.
 */
package com.welmenia.media.factory

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.welmenia.media.factory.imageloader.loadImage

/**
 * 应用的图片加载器
 */
fun imageLoaderOf(): ImageLoader = ImageLoader

object ImageLoader {

    /** 加载图片（地址或资源），可给占位图与失败图 */
    fun loadImage(
        imageView: ImageView,
        url: Any?,
        @DrawableRes placeholder: Int = 0,
        @DrawableRes error: Int = 0,
    ) = imageView.loadImage(url, error, placeholder)
}
