/*
 * Helpers for the like button: the centre of a view in window coordinates, colour and icon by like
 * style and state, and the bitmap used by the animation.
 */
package com.welmenia.media.style.widget.superLike

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import com.sum.slike.BitmapProvider
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.R

/** 视图中心在窗口中的位置 */
fun View.getLikeXY(): IntArray {
    val location = IntArray(2)
    getLocationInWindow(location)
    // For example, a 40×40 view at (100, 300) in the window gives (120, 320).
    return intArrayOf(location[0] + width / 2, location[1] + height / 2)
}

/** 深色底上的点赞样式 */
private val Int.isDark: Boolean
    get() = this == LikeType.NEW_DARK || this in LikeType.VIDEO_HORIZONTAL..LikeType.VIDEO_FULL || this == LikeType.MUSIC

/** 点赞数的文字颜色（按样式与是否已点赞），两种写法：type.getTextColor(isLike) 与 getTextColor(type, isLike) */
val getTextColor: Int.(Boolean) -> Int = { isLike ->
    when {
        // Liked comes first: a liked item is red in any style. Unliked text is white in dark
        // styles and the main text colour otherwise.
        isLike -> R.color.color_E03131
        isDark -> R.color.white
        else -> R.color.app_main_text_color_90
    }.toColorInt()
}

/** 点赞图标（按样式与是否已点赞） */
val getDrawableId: Int.(Boolean) -> Int = { isLike ->
    when {
        isLike -> R.mipmap.icon_interflow_like_sel_24
        isDark -> R.mipmap.icon_interflow_like_gray_24
        else -> R.mipmap.icon_interflow_like_black_24
    }
}

/** 点赞动画飞出的图标 */
fun thumbUpProvider(context: Context): BitmapProvider {
    // Decoded once per provider, and every launched icon reuses that one bitmap.
    val bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_interflow_like_sel_24)
    return BitmapProvider { bitmap }
}
