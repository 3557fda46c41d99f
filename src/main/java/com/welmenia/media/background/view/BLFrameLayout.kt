package com.welmenia.media.background.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Frame whose background comes from its layout (e.g. the round icon backdrop of a tab). */
class BLFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
