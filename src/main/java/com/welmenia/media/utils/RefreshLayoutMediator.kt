/*
 * Links the pull of a SmartRefreshLayout and the scroll of a NestedScrollView to a header-image
 * page. stretching() installs both listeners, replacing any that were set earlier.
 */
package com.welmenia.media.utils

import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.core.widget.NestedScrollView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

/**
 * 头图页的联动：下拉时放大头图；滚动时按头图滚出的比例，标题栏背景由透明渐变为 defaultColor，标题渐显
 */
class RefreshLayoutMediator(
    private val refreshLayout: SmartRefreshLayout,
    private val scrollView: NestedScrollView,
    private val header: View,
    private val toolbar: View?,
    private val titleView: View?,
    private val defaultColor: Int,
) {

    /**
     * block 在头图由可见变为被标题栏盖住时收到 false，反之收到 true
     */
    fun stretching(block: (Boolean) -> Unit) {
        refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderMoving(
                refreshHeader: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int
            ) {
                // A 300 px header pulled 150 px scales to 1.5; coerceAtLeast(1) avoids dividing by
                // zero before layout.
                val scale = 1f + offset.toFloat() / header.height.coerceAtLeast(1)
                // A top pivot makes the header grow downward from its top edge.
                header.pivotY = 0f
                header.scaleX = scale
                header.scaleY = scale
            }
        })
        var headerVisible = true
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val range = (header.height - (toolbar?.height ?: 0)).coerceAtLeast(1)
            val fraction = (scrollY.toFloat() / range).coerceIn(0f, 1f)
            // At scrollY 225 of 450, a fraction of 0.5 gives alpha 127 and a half-visible title.
            toolbar?.setBackgroundColor(ColorUtils.setAlphaComponent(defaultColor, (fraction * 255).toInt()))
            titleView?.alpha = fraction
            // block runs only when visibility flips, not on every scroll event.
            if (headerVisible != fraction < 1f) {
                headerVisible = fraction < 1f
                block(headerVisible)
            }
        })
    }
}
