package com.welmenia.media.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.BaseMultiItemAdapter

/**
 * One item type of a multi-type list, bound through the view binding VB. A full bind goes to
 * [convert] and then [payloadInteract]; a partial update (payloads) only to [payloadInteract].
 */
abstract class BaseComponentItemProvider<T : Any, VB : ViewBinding> :
        BaseMultiItemAdapter.OnMultiItem<T, BindingViewHolder<VB>>() {

    abstract fun convert(binding: VB, position: Int, item: T)

    open fun payloadInteract(binding: VB, position: Int, item: T) {}

    /** Whether the item spans the whole row of a grid. */
    open fun isFullSpanItem(): Boolean = false

    /**
     * Every view type this provider is registered for gets the same span answer.
     */
    override fun isFullSpanItem(itemType: Int): Boolean = isFullSpanItem()

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): BindingViewHolder<VB> =
            BindingViewHolder.create(this, BaseComponentItemProvider::class.java, 1, parent)

    /**
     * A null item binds nothing, so the row keeps whatever the recycled holder last showed.
     */
    override fun onBind(holder: BindingViewHolder<VB>, position: Int, item: T?) {
        if (item != null) {
            convert(holder.binding, position, item)
            payloadInteract(holder.binding, position, item)
        }
    }

    override fun onBind(holder: BindingViewHolder<VB>, position: Int, item: T?, payloads: List<Any>) {
        // Empty payloads mean a full rebind. Otherwise convert is skipped and only payloadInteract
        // runs.
        if (payloads.isEmpty()) onBind(holder, position, item)
        else if (item != null) payloadInteract(holder.binding, position, item)
    }
}
