package com.welmenia.media.widget.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider of a list: a line under each row (HORIZONTAL), after each column (VERTICAL), or even
 * gaps between the cells of a grid (GRID). The last row or column gets none.
 */
class ExpectDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    enum class DividerOrientation { HORIZONTAL, VERTICAL, GRID }

    var orientation = DividerOrientation.HORIZONTAL
    private var size = 1
    private var drawable: Drawable = ColorDrawable(Color.parseColor("#FFEEEEEE"))

    /** Thickness of the divider, in dp when [dp] is true, else in pixels. */
    fun setDivider(width: Int, dp: Boolean = false) {
        // The dp value is truncated to whole pixels. For example, 1dp at density 2.75 gives 2px.
        size = if (dp) (width * context.resources.displayMetrics.density).toInt() else width
    }

    /** Draws the divider with a drawable; its intrinsic height, if any, becomes the thickness. */
    fun setDrawable(@DrawableRes drawableRes: Int) {
        val d = ContextCompat.getDrawable(context, drawableRes) ?: return
        drawable = d
        // Drawables without an intrinsic height, such as a ColorDrawable (-1), keep the current
        // size.
        if (d.intrinsicHeight > 0) size = d.intrinsicHeight
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // A view with no adapter position, such as one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) return
        when (orientation) {
            DividerOrientation.HORIZONTAL -> if (position < count - 1) outRect.bottom = size
            DividerOrientation.VERTICAL -> if (position < count - 1) outRect.right = size
            DividerOrientation.GRID -> {
                // For any layout manager other than a grid, spanCount is 1. column assumes every
                // item takes one span.
                val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
                val column = position % spanCount
                // Each cell splits the gap so two neighbours add up to size. With size 9 and 3
                // spans, left/right is 0/6, 3/3 and 6/0, which gives gaps of 6+3 and 3+6.
                outRect.left = column * size / spanCount
                outRect.right = size - (column + 1) * size / spanCount
                // The first row gets no top gap.
                if (position >= spanCount) outRect.top = size
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // GRID only reserves space and draws nothing.
        if (orientation == DividerOrientation.GRID) return
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The last item gets no divider, matching getItemOffsets.
            if (parent.getChildAdapterPosition(child) >= count - 1) continue
            if (orientation == DividerOrientation.HORIZONTAL) {
                drawable.setBounds(child.left, child.bottom, child.right, child.bottom + size)
            } else {
                drawable.setBounds(child.right, child.top, child.right + size, child.bottom)
            }
            drawable.draw(canvas)
        }
    }
}
