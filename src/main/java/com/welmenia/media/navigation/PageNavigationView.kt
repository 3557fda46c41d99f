package com.welmenia.media.navigation

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.welmenia.media.navigation.item.BaseTabItem
import com.welmenia.media.navigation.listener.OnTabItemSelectedListener

/**
 * Bottom navigation bar: the tabs added through [custom] share its width equally. A tab added as
 * disabled is never selected; tapping it goes to the disable-at-position listener.
 */
class PageNavigationView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Null until setTabSelectedListener assigns it.
     */
    internal var tabSelectedListener: OnTabItemSelectedListener? = null
    internal var disableClickListener: ((position: Int) -> Unit)? = null

    init {
        // Horizontal, so the zero-width, weight-1 params in build split the bar's width evenly
        // among the tabs.
        orientation = HORIZONTAL
    }

    fun setTabSelectedListener(listener: OnTabItemSelectedListener) {
        tabSelectedListener = listener
    }

    fun setOnDisableAtPositionClickListener(listener: (position: Int) -> Unit) {
        disableClickListener = listener
    }

    fun custom(): CustomBuilder = CustomBuilder()

    inner class CustomBuilder internal constructor() {
        private val items = ArrayList<BaseTabItem>()
        private val disabled = HashSet<Int>()

        fun addItem(item: BaseTabItem, disable: Boolean = false): CustomBuilder = apply {
            // Stores the index this item is about to take, so disabled positions match tab
            // positions. The third item added gets index 2.
            if (disable) disabled.add(items.size)
            items.add(item)
        }

        /** Replaces the tabs shown with the ones added; the first enabled tab starts selected. */
        fun build(): NavigationController {
            // Clears tabs from an earlier build so that building twice does not stack them.
            removeAllViews()
            items.forEach { addView(it, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)) }
            return NavigationController(this@PageNavigationView, items, disabled)
        }
    }
}
