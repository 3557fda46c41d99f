package com.welmenia.media.style.extensions

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import com.welmenia.media.theme.SkinTheme

/**
 * 给图标着色，默认用主题色
 */
fun ImageView.imageTintListCompat(color: Int = SkinTheme.colorPrimary()) =
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
