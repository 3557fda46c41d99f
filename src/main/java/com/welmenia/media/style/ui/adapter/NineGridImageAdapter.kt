/*
 * Feeds a nine-grid view from image URLs. A null list counts as zero images, and an out-of-range
 * position passes a null URL to loadImage with the same placeholder for loading and error.
 */
package com.welmenia.media.style.ui.adapter

import android.content.Context
import android.widget.ImageView
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.ninegridview.NineGridView
import com.welmenia.media.style.R

/**
 * 九宫格的图片
 */
class NineGridImageAdapter(private val context: Context, private val urls: List<String>?) : NineGridView.Adapter() {

    override fun getCount(): Int = urls?.size ?: 0

    override fun onDisplayImage(imageView: ImageView, position: Int) {
        imageView.loadImage(urls?.getOrNull(position), R.mipmap.pic_placeholder_3_2, R.mipmap.pic_placeholder_3_2)
    }
}
