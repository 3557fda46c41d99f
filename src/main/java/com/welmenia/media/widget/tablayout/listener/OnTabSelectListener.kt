/*
 * Callbacks for a tab click: either a new selection or the current tab again.
 */
package com.welmenia.media.widget.tablayout.listener

interface OnTabSelectListener {
    fun onTabSelect(position: Int)

    fun onTabReselect(position: Int)
}
