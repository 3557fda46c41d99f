/*
 * Calls the one registered listener after every onScrolled, in any direction, once the superclass
 * has handled the scroll. Passing null to setScrollListener stops the calls.
 */
package com.welmenia.media.widget.recycleview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** List that tells its [ScrollListener] each time it scrolls. */
class VerticalScrollRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    interface ScrollListener {
        fun scrollChanged()
    }

    private var scrollListener: ScrollListener? = null

    fun setScrollListener(listener: ScrollListener?) {
        scrollListener = listener
    }

    /**
     * dx and dy are not passed on, so the listener has to read the scroll position itself.
     */
    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        scrollListener?.scrollChanged()
    }
}
