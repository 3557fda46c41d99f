package com.welmenia.media.widget.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.welmenia.media.basiclib.R

/**
 * Holds the content (the children from XML) and three state views, loading, empty and error,
 * each added as a child the first time it is shown. Only the current state is visible.
 */
class StateLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private enum class Status { CONTENT, LOADING, EMPTY, ERROR }

    /**
     * Starts as CONTENT: until a state is shown, the XML children display as laid out.
     */
    private var status = Status.CONTENT
    private var refresh: (StateLayout.(tag: Any?) -> Unit)? = null
    private val stateViews = HashMap<Status, View>()

    /** The block runs each time the loading state is entered, and the error view's retry enters it. */
    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout = apply { refresh = block }

    fun showLoading(tag: Any? = null) {
        // Already loading: the running load is not started again.
        if (status == Status.LOADING) return
        show(Status.LOADING)
        // Runs after the loading view is visible, so the block may switch straight to another
        // state.
        refresh?.invoke(this, tag)
    }

    fun showContent() = show(Status.CONTENT)

    fun showEmpty() = show(Status.EMPTY)

    fun showError() = show(Status.ERROR)

    private fun show(target: Status) {
        status = target
        // A state view is inflated once and then reused. CONTENT has no view of its own, so it
        // shows every child that is not a state view.
        val stateView = if (target == Status.CONTENT) null else stateViews.getOrPut(target) { inflateState(target) }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val visible = if (stateView == null) child !in stateViews.values else child === stateView
            child.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun inflateState(target: Status): View {
        val layout = when (target) {
            Status.LOADING -> R.layout.widget_state_loading
            Status.EMPTY -> R.layout.widget_state_empty
            else -> R.layout.widget_state_error
        }
        return LayoutInflater.from(context).inflate(layout, this, false).also {
            // A state layout without this id has no retry. A tap on it enters loading, which runs
            // the refresh block.
            it.findViewById<View>(R.id.custom_retry_view)?.setOnClickListener { showLoading() }
            addView(it)
        }
    }
}
