/*
 * A ViewGroup that turns an Adapter into up to nine centre-cropped image views and positions them
 * itself. Setting adapter rebuilds the children, onMeasure sizes them from the available width,
 * and onLayout places them row by row. Clicks are forwarded with the child's index to whichever
 * listener is set at that moment.
 */
package com.welmenia.media.ninegridview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

/**
 * Up to nine pictures in a grid of three columns (two for four pictures). A single picture takes
 * [setSingleImageSize], or two thirds of the width as a square.
 */
class NineGridView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /** Gives the number of pictures and puts each into its cell. */
    abstract class Adapter {
        abstract fun getCount(): Int

        abstract fun onDisplayImage(imageView: ImageView, position: Int)
    }

    interface OnImageClickListener {
        fun onImageClick(position: Int, view: View)
    }

    /**
     * 4dp in pixels, used both between columns and between rows: at density 3 it is 12 px.
     */
    private val spacing = (4 * resources.displayMetrics.density).toInt()
    /**
     * 0 means no size was given, so a single picture falls back to a square.
     */
    private var singleWidth = 0
    private var singleHeight = 0
    private var listener: OnImageClickListener? = null

    var adapter: Adapter? = null
        set(value) {
            field = value
            removeAllViews()
            // Counts above nine are cut to nine, and a null adapter leaves the grid empty.
            val count = value?.getCount()?.coerceAtMost(9) ?: 0
            for (i in 0 until count) {
                val image = AppCompatImageView(context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    // The listener is read when the click happens, so one set after the adapter
                    // still receives clicks.
                    setOnClickListener { listener?.onImageClick(i, it) }
                }
                addView(image)
                // Called after addView, so the adapter gets an image view that already belongs to
                // this grid.
                value?.onDisplayImage(image, i)
            }
            requestLayout()
        }

    fun setOnImageClickListener(listener: OnImageClickListener) {
        this.listener = listener
    }

    /**
     * Only the width limit and the height-to-width ratio affect measuring; a height of 0 collapses
     * the single picture.
     */
    fun setSingleImageSize(width: Int, height: Int) {
        singleWidth = width
        singleHeight = height
        requestLayout()
    }

    /**
     * Four pictures form a 2 by 2 square; any other count uses three columns.
     */
    private val columns get() = if (childCount == 4) 2 else 3

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        var height = 0
        if (childCount == 1) {
            // With width 900 and a 1200 by 800 size, w = 900 and h = 800 * 900 / 1200 = 600. With
            // no size set, w = h = 600.
            val w = if (singleWidth > 0) singleWidth.coerceAtMost(width) else width * 2 / 3
            val h = if (singleWidth > 0) singleHeight * w / singleWidth else w
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
            height = h
        } else if (childCount > 1) {
            // Cells are a third of the width less two gaps, even with two columns: width 900 and
            // spacing 12 give (900 - 24) / 3 = 292.
            val cell = (width - spacing * 2) / 3
            // Rounds up, so five pictures in three columns need 2 rows.
            val rows = (childCount + columns - 1) / columns
            for (i in 0 until childCount) getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY))
            // Two rows of 292 with one gap of 12 give 596; with no children the height stays 0.
            height = rows * cell + (rows - 1) * spacing
        }
        // The measured width is the full given size; only top and bottom padding are added to the
        // height.
        setMeasuredDimension(width, height + paddingTop + paddingBottom)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Column offset from the left edge: index 4 with three columns and cell 292 sits at 1
            // * (292 + 12) = 304.
            val left = i % columns * (child.measuredWidth + spacing)
            // Row offset below the top padding: index 4 is in row 1, so top = paddingTop + 304.
            val top = paddingTop + i / columns * (child.measuredHeight + spacing)
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }
}
