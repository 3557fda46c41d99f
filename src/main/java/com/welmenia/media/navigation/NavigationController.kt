/*
 * Keeps the tab check states, the selected index and an optional ViewPager2 in step. A tap goes
 * one of three ways: a disabled tab goes to the disable listener, the selected tab goes to
 * onRepeat, and any other tab goes to setSelect. setSelect and the pager's page callback call each
 * other, and the index == selected guard ends that loop after one round.
 */
package com.welmenia.media.navigation

import androidx.viewpager2.widget.ViewPager2
import com.welmenia.media.navigation.item.BaseTabItem

/** Selects tabs of a [PageNavigationView] and keeps a ViewPager2 on the page of the selected tab. */
class NavigationController internal constructor(
        private val navigation: PageNavigationView,
        private val items: List<BaseTabItem>,
        private val disabled: Set<Int>
) {

    /**
     * -1 until a tab is chosen. It is passed as old on the first listener call.
     */
    private var selected = -1
    private var viewPager: ViewPager2? = null

    init {
        items.forEachIndexed { index, item ->
            item.setOnClickListener {
                when (index) {
                    in disabled -> navigation.disableClickListener?.invoke(index)
                    selected -> navigation.tabSelectedListener?.onRepeat(index)
                    else -> setSelect(index, true)
                }
            }
        }
        // Starts on the first enabled tab without notifying, so with tab 0 disabled, tab 1 starts
        // selected. If every tab is disabled, none is selected.
        items.indices.firstOrNull { it !in disabled }?.let { setSelect(it, false) }
    }

    fun getItemCount(): Int = items.size

    /** Selects the tab at [index] (a disabled or unknown index is ignored); [listener] tells the listener. */
    fun setSelect(index: Int, listener: Boolean) {
        if (index !in items.indices || index in disabled || index == selected) return
        val old = selected
        // Set before the pager moves. When the page callback comes back into setSelect with the
        // same index, it returns at once.
        selected = index
        items.forEachIndexed { i, item -> item.setChecked(i == index) }
        // Jumps without smooth scroll, and is skipped when the pager is already on that page.
        viewPager?.let { if (it.currentItem != index) it.setCurrentItem(index, false) }
        if (listener) navigation.tabSelectedListener?.onSelected(index, old)
    }

    fun setupWithViewPager(pager: ViewPager2) {
        viewPager = pager
        // Moves a pager attached after a selection to that tab. The callback is registered only
        // afterwards, so this move does not notify.
        if (selected >= 0) pager.setCurrentItem(selected, false)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // A swipe selects the tab and notifies. A swipe onto a disabled page is ignored, and
            // the old tab stays checked.
            override fun onPageSelected(position: Int) = setSelect(position, true)
        })
    }
}
