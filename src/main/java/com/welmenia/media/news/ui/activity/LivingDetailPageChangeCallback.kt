/*
 * Shows the bottom bar only when ViewPager2 selects position 1, the second page. On any other page
 * it hides the bar with GONE, so the bar takes no space.
 */
package com.welmenia.media.news.ui.activity

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * 只在聊天室页（第 2 页）显示底部的发言、收藏与分享栏
 */
internal class LivingDetailPageChangeCallback(
    private val activity: LivingDetailActivity,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        activity.binding.bottomRoot.visibility = if (position == 1) View.VISIBLE else View.GONE
    }
}
