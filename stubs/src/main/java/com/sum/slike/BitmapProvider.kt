// Stand-in for SuperLike's bitmap provider (com.sum.slike, not served here): the pictures a like sends flying.
package com.sum.slike

import android.graphics.Bitmap

fun interface BitmapProvider {
    fun getRandomBitmap(): Bitmap
}
