package com.welmenia.media.expandabletextview.model

/** STATUS_EXPAND shows the whole text, STATUS_CONTRACT the first lines with the expand link. */
enum class StatusType {
    STATUS_EXPAND,
    /**
     * The view's state before any bind, so text starts cut.
     */
    STATUS_CONTRACT
}
