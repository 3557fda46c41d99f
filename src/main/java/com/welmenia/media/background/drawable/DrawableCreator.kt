/*
 * Builder sets colour and corner radius on one GradientDrawable. build returns that same object,
 * so later setter calls also change drawables already built.
 */
package com.welmenia.media.background.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/** Builds plain shape backgrounds in code. */
object DrawableCreator {

    class Builder {
        private val drawable = GradientDrawable()

        fun setSolidColor(color: Int): Builder = apply { drawable.setColor(color) }

        fun setCornersRadius(radius: Float): Builder = apply { drawable.cornerRadius = radius }

        fun build(): Drawable = drawable
    }
}
