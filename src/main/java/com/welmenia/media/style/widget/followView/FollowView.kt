package com.welmenia.media.style.widget.followView

import android.content.Context
import android.util.AttributeSet

/**
 * 关注按钮（“关注”“已关注”），状态由 FollowHelper 维护
 */
class FollowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.welmenia.media.style.widget.FollowView(context, attrs, defStyleAttr)
