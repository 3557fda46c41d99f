/*
 * A plain RecyclerView holder over a row view, open to subclasses.
 */
package me.garvomex.component.paging_adapter_library.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BasePagingViewHolder(view: View) : RecyclerView.ViewHolder(view)
