package com.welmenia.media.imageviewcustomize

import android.content.Context
import android.util.AttributeSet

/** The circle image of the older layouts; the same view as [com.welmenia.media.imageview.CircleImageView]. */
class CircleImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : com.welmenia.media.imageview.CircleImageView(context, attrs, defStyleAttr)
