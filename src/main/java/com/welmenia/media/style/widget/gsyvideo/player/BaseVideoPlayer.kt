/*
 * Abstract base over GSY's StandardGSYVideoPlayer for the app's players. It adds a rounded-corner
 * option.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * 播放器基类
 */
abstract class BaseVideoPlayer : StandardGSYVideoPlayer {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * 圆角，单位 px
     */
    fun setRadius(radius: Float) {
        // The outline is recomputed from the view's current size each time it is requested, so the
        // corners follow resizes. The radius is fixed when this is called.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        // Without clipping, the outline would only shape the shadow. Clipping cuts the drawn
        // content to the rounded shape.
        clipToOutline = true
    }
}
