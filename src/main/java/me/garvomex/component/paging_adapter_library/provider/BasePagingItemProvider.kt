package me.garvomex.component.paging_adapter_library.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import me.garvomex.component.paging_adapter_library.BasePagingProviderMultiAdapter
import me.garvomex.component.paging_adapter_library.viewholder.BasePagingViewHolder

/** Creates, binds and handles the clicks of the rows of one view type of a provider adapter. */
abstract class BasePagingItemProvider<T : Any> {

    /**
     * This is lateinit, so it must be set before anything here reads it.
     */
    lateinit var context: Context
    var adapter: BasePagingProviderMultiAdapter<T>? = null

    abstract val itemViewType: Int

    @get:LayoutRes
    abstract val layoutId: Int

    /** Ids of the child views whose taps go to [onChildClick] and [onChildLongClick]. */
    val childClickViewIds = ArrayList<Int>()
    val childLongClickViewIds = ArrayList<Int>()

    /** The item is null for a placeholder not yet loaded. */
    abstract fun convert(helper: BasePagingViewHolder, item: T?)

    open fun convert(helper: BasePagingViewHolder, item: T?, payloads: List<Any>) {}

    /**
     * Inflates layoutId with the parent's layout params and leaves attaching to the list.
     */
    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePagingViewHolder =
            BasePagingViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    open fun onViewHolderCreated(viewHolder: BasePagingViewHolder, viewType: Int) {}

    open fun onViewAttachedToWindow(holder: BasePagingViewHolder) {}

    open fun onViewDetachedFromWindow(holder: BasePagingViewHolder) {}

    open fun onClick(helper: BasePagingViewHolder, view: View, data: T?, position: Int) {}

    /**
     * Returning false leaves the long tap unconsumed.
     */
    open fun onLongClick(helper: BasePagingViewHolder, view: View, data: T?, position: Int): Boolean = false

    open fun onChildClick(helper: BasePagingViewHolder, view: View, data: T?, position: Int) {}

    /**
     * Returning false leaves the long tap unconsumed.
     */
    open fun onChildLongClick(helper: BasePagingViewHolder, view: View, data: T?, position: Int): Boolean = false
}
