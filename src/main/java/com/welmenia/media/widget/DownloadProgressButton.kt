/*
 * Draws a rounded button behind its text by hand. The colour passed to setBackgroundColor is kept
 * in a field and painted in onDraw, never set as a real background. The progress, state, border,
 * maximum and colour setters each store the value and invalidate, so the next onDraw shows it.
 */
package com.welmenia.media.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * Button that fills with its colour as a download goes on. [state] 1 is downloading (the filled
 * part is [progress] of [setMaxProgress]); any other state draws the whole button filled.
 */
class DownloadProgressButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    /**
     * The corner radius is 20 dp converted to pixels, e.g. 60 px at density 3.
     */
    private val radius = 20 * resources.displayMetrics.density
    private var buttonColor = Color.parseColor("#FFE53935")
    private var showBorder = true
    private var maxProgress = 100

    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }

    var state = 0
        set(value) {
            field = value
            invalidate()
        }

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
    }

    fun setShowBorder(showBorder: Boolean) {
        this.showBorder = showBorder
        invalidate()
    }

    fun setMaxProgress(maxProgress: Int) {
        this.maxProgress = maxProgress
        invalidate()
    }

    fun setCurrentText(text: CharSequence?) {
        this.text = text
    }

    /** Shows [text] followed by the percentage, e.g. "下载中 42%". */
    fun setProgressText(text: String, progress: Float) {
        this.text = "$text ${progress.toInt()}%"
    }

    override fun setBackgroundColor(color: Int) {
        buttonColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        paint.style = Paint.Style.FILL
        if (state == 1) {
            paint.color = Color.GRAY
            // The grey full shape is the unfilled track that shows to the right of the coloured
            // part.
            canvas.drawRoundRect(rect, radius, radius, paint)
            canvas.save()
            // Clips to the filled fraction of the width. For example, progress 42 of max 100 on a
            // 300 px button gives 126 px. The ratio is clamped to 0..1, so overshooting progress
            // fills at most the whole width.
            canvas.clipRect(0f, 0f, width * (progress / maxProgress).coerceIn(0f, 1f), height.toFloat())
        }
        paint.color = buttonColor
        canvas.drawRoundRect(rect, radius, radius, paint)
        // Restores only in state 1, where save was called, so the border and text are drawn
        // without the clip.
        if (state == 1) canvas.restore()
        if (showBorder) {
            paint.style = Paint.Style.STROKE
            paint.color = Color.DKGRAY
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
        // The superclass draws the text last, so it sits on top of the fill and the border.
        super.onDraw(canvas)
    }
}
