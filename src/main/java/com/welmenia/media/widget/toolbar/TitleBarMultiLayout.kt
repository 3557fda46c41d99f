package com.welmenia.media.widget.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Holder of one of the home title bar layouts; [onLayoutInflater] runs on the layout put in it,
 * at once if it is already there, else when it is added.
 */
class TitleBarMultiLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var onInflated: (View.() -> Unit)? = null

    fun onLayoutInflater(block: View.() -> Unit) {
        onInflated = block
        // A child added before the block was set would otherwise never get it. Only the first
        // child is used here.
        if (childCount > 0) getChildAt(0).block()
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // Each child added later gets the block as well.
        onInflated?.invoke(child)
    }
}
