package com.welmenia.media.navigation.listener

/** Tells which tab was selected, and when the selected tab is tapped again. */
interface OnTabItemSelectedListener {

    fun onSelected(index: Int, old: Int)

    /**
     * The index is the tab that was tapped while already selected.
     */
    fun onRepeat(index: Int)
}
