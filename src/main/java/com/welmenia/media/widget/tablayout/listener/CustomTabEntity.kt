package com.welmenia.media.widget.tablayout.listener

/** One tab of a tab layout given by data. */
interface CustomTabEntity {
    /**
     * The text shown on the tab. Tabs follow the order of the list given.
     */
    val tabTitle: String
}
