package com.welmenia.media.extensions

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat

// Each of these may be called as id.toColorInt() or toColorInt(id).

/** 颜色资源转色值 */
val toColorInt: Int.() -> Int = { ContextCompat.getColor(applicationContext(), this) }

/** 图片资源转 Drawable；资源不存在时为 null */
val toDrawable: Int.() -> Drawable? = {
    if (this == 0) null else ContextCompat.getDrawable(applicationContext(), this)
}

/**
 * There is no zero check: id 0 or a missing drawable throws instead of giving null.
 */
val toDrawableNotNull: Int.() -> Drawable = { ContextCompat.getDrawable(applicationContext(), this)!! }

/** dp 转 px */
val dp2px: Float.() -> Float = {
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, applicationContext().resources.displayMetrics)
}

/** 颜色资源转纯色 Drawable */
fun Int.toColorDrawable(): ColorDrawable = ColorDrawable(toColorInt())
