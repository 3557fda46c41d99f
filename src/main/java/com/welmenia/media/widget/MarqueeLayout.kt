package com.welmenia.media.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Holder of the scrolling notice line in the message rows. */
class MarqueeLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
