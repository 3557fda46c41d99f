/*
 * One TextView serves as either a SmartRefreshLayout header or footer, and the footer flag picks
 * its idle text. onStateChanged maps each refresh state to a string. setNoMoreData freezes the
 * no-more message until the flag is cleared.
 */
package com.welmenia.media.widget.refresh

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.welmenia.media.basiclib.R

/** Pull-to-refresh header (footer = false) or load-more footer: one line of text that follows the state. */
@SuppressLint("ViewConstructor")
class RefreshTextComponent(context: Context, private val footer: Boolean) :
        SimpleComponent(context, null, 0), RefreshHeader, RefreshFooter {

    private val text = TextView(context)
    private var noMoreData = false

    init {
        // Translate makes the component move along with the content while it is pulled.
        mSpinnerStyle = SpinnerStyle.Translate
        val padding = (16 * resources.displayMetrics.density).toInt()
        text.gravity = Gravity.CENTER
        text.setPadding(0, padding, 0, padding)
        text.setText(if (footer) R.string.widget_refresh_pull_up else R.string.widget_refresh_pull_down)
        addView(text, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { addRule(CENTER_IN_PARENT) })
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // While no-more-data is set, state changes leave the no-more text in place.
        if (noMoreData) return
        // Any state not listed returns before setText, so the previous text stays.
        text.setText(when (newState) {
            // None is the idle state for both roles, so the text is chosen by the footer flag.
            RefreshState.None, RefreshState.PullDownToRefresh -> if (footer) R.string.widget_refresh_pull_up else R.string.widget_refresh_pull_down
            RefreshState.PullUpToLoad -> R.string.widget_refresh_pull_up
            RefreshState.ReleaseToRefresh, RefreshState.ReleaseToLoad -> R.string.widget_refresh_release
            RefreshState.Refreshing, RefreshState.RefreshReleased, RefreshState.Loading, RefreshState.LoadReleased -> R.string.widget_refresh_loading
            else -> return
        })
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        this.noMoreData = noMoreData
        // Clearing the flag restores the pull-up text at once instead of waiting for the next
        // state change.
        text.setText(if (noMoreData) R.string.widget_refresh_no_more else R.string.widget_refresh_pull_up)
        return true
    }
}
