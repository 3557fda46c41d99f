/*
 * Shows text cut to three lines with a clickable expand string, or whole once expanded. Each
 * setContent, setExpandString or width change calls render, which lays the text out at the inner
 * width and, when it needs more lines, trims the third so the tail fits. The state comes from the
 * bound item and is written back on expand, so bind must come before setContent for a recycled row
 * to show its saved state.
 */
package com.welmenia.media.expandabletextview

import android.content.Context
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.welmenia.media.expandabletextview.model.ExpandableStatusFix
import com.welmenia.media.expandabletextview.model.StatusType

/**
 * Text of more than [MAX_LINES] lines shown cut to them, ending with "… " and a clickable expand
 * string. The state is kept in the bound item; without one the text starts cut.
 */
class SpannableTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var content: CharSequence = ""
    private var expandString = "展开"
    private var model: ExpandableStatusFix? = null
    private var status = StatusType.STATUS_CONTRACT
    private var onExpandOrContract: ((StatusType) -> Unit)? = null
    private var needRealExpandOrContract = true

    init {
        // Without LinkMovementMethod the ClickableSpan on the expand string would receive no taps.
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun bind(model: ExpandableStatusFix) {
        this.model = model
        // Only sets the state; the text is redrawn on the next setContent, setExpandString or
        // width change.
        status = model.getStatus()
    }

    fun setContent(content: CharSequence?) {
        this.content = content ?: ""
        render()
    }

    fun setExpandString(expandString: String) {
        this.expandString = expandString
        render()
    }

    /** [listener] hears a tap on the expand string; with [needRealExpandOrContract] false the text stays cut. */
    fun setExpandOrContractClickListener(listener: (StatusType) -> Unit, needRealExpandOrContract: Boolean) {
        onExpandOrContract = listener
        this.needRealExpandOrContract = needRealExpandOrContract
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Posted so render runs with the new width; only width changes matter, since line breaks
        // depend on it.
        if (w != oldw) post { render() }
    }

    private fun render() {
        val width = width - paddingLeft - paddingRight
        // Before the first layout the inner width is 0, so the full text is shown and the cut
        // waits for onSizeChanged.
        if (status == StatusType.STATUS_EXPAND || width <= 0) {
            text = content
            return
        }
        @Suppress("DEPRECATION")
        val layout = StaticLayout(content, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
        if (layout.lineCount <= MAX_LINES) {
            text = content
            return
        }
        val tail = "… $expandString"
        var end = layout.getLineEnd(MAX_LINES - 1)
        val last = layout.getLineStart(MAX_LINES - 1)
        // Drops characters from the end of the third line until it fits with the tail: at width
        // 300 with a 40 px tail, a 290 px line is cut to at most 260 px; it stops at the line
        // start.
        while (end > last && paint.measureText(content, last, end) + paint.measureText(tail) > width) end--
        text = SpannableStringBuilder(content.subSequence(0, end)).append("… ").append(expandString).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = expand()

                override fun updateDrawState(ds: TextPaint) {
                    // Skipping super keeps the link color but leaves out the default underline.
                    ds.color = ds.linkColor
                }
            }, length - expandString.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun expand() {
        if (needRealExpandOrContract) {
            status = StatusType.STATUS_EXPAND
            model?.setStatus(status)
            render()
        }
        onExpandOrContract?.invoke(StatusType.STATUS_EXPAND)
    }

    companion object {
        private const val MAX_LINES = 3
    }
}
