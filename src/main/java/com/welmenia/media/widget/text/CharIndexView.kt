/*
 * Splits its height into 27 equal slots, A to Z then #, for both drawing and touch, so a touch
 * picks the letter drawn there. A change callback fires only when the slot changes. A selection
 * fires on lift or cancel, and the tracked slot then resets.
 */
package com.welmenia.media.widget.text

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * Vertical A-Z and # index. Touching or sliding over it reports each letter reached; lifting the
 * finger reports the letter it was lifted on.
 */
class CharIndexView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnCharIndexChangedListener {
        fun onCharIndexChanged(currentIndex: Char)

        fun onCharIndexSelected(currentIndex: String)
    }

    private val chars = ('A'..'Z') + '#'
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF616161")
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    }
    private var listener: OnCharIndexChangedListener? = null
    /**
     * -1 means no slot is tracked, so the first touch always fires a change.
     */
    private var current = -1

    fun setOnCharIndexChangedListener(listener: OnCharIndexChangedListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        val itemHeight = height.toFloat() / chars.size
        // The baseline is the slot top plus half of (slot height minus ascent minus descent).
        // Ascent is negative, so this centres each glyph vertically.
        chars.forEachIndexed { i, c ->
            canvas.drawText(c.toString(), width / 2f, itemHeight * i + (itemHeight - paint.ascent() - paint.descent()) / 2, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Clamping means a finger above or below the view still reports A or #. On a 540 px view
        // each slot is 20 px, so y 45 gives C.
        val index = (event.y / height * chars.size).toInt().coerceIn(0, chars.size - 1)
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> if (index != current) {
                current = index
                listener?.onCharIndexChanged(chars[index])
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                listener?.onCharIndexSelected(chars[index].toString())
                current = -1
            }
        }
        // Consuming every event keeps the move and up events coming to this view.
        return true
    }
}
