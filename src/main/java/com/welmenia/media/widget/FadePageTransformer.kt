package com.welmenia.media.widget

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/** Pages lie on top of each other and cross-fade instead of sliding. */
class FadePageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // This cancels the pager's own slide so every page stays in place. At position ±1 a page
        // is fully transparent.
        page.translationX = -position * page.width
        page.alpha = 1 - abs(position).coerceAtMost(1f)
    }
}
