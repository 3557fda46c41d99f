/*
 * Builds a horizontal RecyclerView of labels with their icons drawn above, and reports taps by
 * adapter position. The Builder collects items and styling. build hands that same Builder to the
 * new instance, so later Builder changes still show in rows bound afterward.
 * buildInPageRecyclerView replaces the view's layout manager and adapter.
 */
package com.welmenia.media.style.share

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.extensions.throttleClick

/**
 * 一行横排的平台（图标在上、文字在下），点击回调其位置
 */
class ThirdPartyBuilder private constructor(private val builder: Builder) {

    class Item(val icon: Drawable?, val title: String)

    class Builder {
        internal val items = mutableListOf<Item>()
        internal var drawablePadding = 0
        internal var textSize = 14
        internal var spacing = 0

        fun add(items: List<Item>) = apply { this.items.addAll(items) }

        fun drawablePadding(padding: Int) = apply { drawablePadding = padding }

        fun textSize(size: Int) = apply { textSize = size }

        /** 相邻两项的间距（px） */
        fun spacing(spacing: Int) = apply { this.spacing = spacing }

        fun build() = ThirdPartyBuilder(this)
    }

    fun buildInPageRecyclerView(recyclerView: RecyclerView, onClick: (Int) -> Unit) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                    gravity = Gravity.CENTER
                    // TextView reads the float as sp, so the default of 14 gives 14sp text.
                    textSize = builder.textSize.toFloat()
                    compoundDrawablePadding = builder.drawablePadding
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = builder.items[position]
                (holder.itemView as TextView).apply {
                    text = item.title
                    setCompoundDrawablesWithIntrinsicBounds(null, item.icon, null, null)
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .apply { if (position > 0) marginStart = builder.spacing }
                    // The position is read when the tap happens, not when the row was bound. It is
                    // RecyclerView.NO_POSITION (-1) if the row has left the adapter.
                    throttleClick { onClick(holder.bindingAdapterPosition) }
                }
            }

            override fun getItemCount() = builder.items.size
        }
    }
}
