package com.welmenia.media.expandabletextview.model

/** A list item that keeps whether its text is expanded, so a recycled row shows it the same way. */
interface ExpandableStatusFix {
    /**
     * Called by the view on expand. Keep the value in the item so rebinding restores it.
     */
    fun setStatus(status: StatusType)

    fun getStatus(): StatusType
}
