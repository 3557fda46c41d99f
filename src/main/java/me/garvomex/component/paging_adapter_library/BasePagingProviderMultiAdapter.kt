/*
 * Routes each row to a registered BasePagingItemProvider that creates, binds and handles clicks
 * for its view type. The subclass supplies getItemType. addItemProvider stores each provider under
 * its itemViewType and gives it this adapter. Binding, attach and detach, and the default click
 * handlers all recompute the type from the item and look the provider up again. The provider's own
 * click handlers are installed only when the matching adapter-level listener is null at the moment
 * bindViewClickListener runs.
 */
package me.garvomex.component.paging_adapter_library

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import me.garvomex.component.paging_adapter_library.provider.BasePagingItemProvider
import me.garvomex.component.paging_adapter_library.viewholder.BasePagingViewHolder

abstract class BasePagingProviderMultiAdapter<T : Any>(
        diffCallback: DiffUtil.ItemCallback<T>,
        mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
        workerDispatcher: CoroutineDispatcher = Dispatchers.Default)
    : BasePagingQuickAdapter<T, BasePagingViewHolder>(0, diffCallback, mainDispatcher, workerDispatcher) {

    /**
     * Keyed by each provider's itemViewType, so a later provider with the same type replaces the
     * earlier one.
     */
    private val itemProviders by lazy(LazyThreadSafetyMode.NONE) { SparseArray<BasePagingItemProvider<T>>() }


    open fun addItemProvider(provider: BasePagingItemProvider<T>) {
        // The back reference is set before the provider becomes reachable through the map.
        provider.adapter = this
        itemProviders.put(provider.itemViewType, provider)
    }

    override fun getDefItemViewType(position: Int): Int = getItemType(getItemOrNull(position))

    /**
     * Creation fails fast with IllegalStateException when no provider is registered for the view
     * type.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BasePagingViewHolder {
        val itemProvider = getItemProvider(viewType)
                ?: throw IllegalStateException("ViewType: $viewType no such provider found，please use addItemProvider() first!")
        // Context is reassigned on every holder creation, so the provider keeps the context of the
        // most recent parent.
        itemProvider.context = parent.context
        val holder = itemProvider.onCreateViewHolder(parent, viewType)
        itemProvider.onViewHolderCreated(holder, viewType)
        return holder
    }

    override fun convert(holder: BasePagingViewHolder, item: T?) {
        // The provider is chosen from the item's current type, and the !! turns a missing provider
        // into a NullPointerException.
        getItemProvider(getItemType(item))!!.convert(holder, item)
    }

    override fun convert(holder: BasePagingViewHolder, item: T?, payloads: List<Any>) {
        getItemProvider(getItemType(item))!!.convert(holder, item, payloads)
    }

    override fun bindViewClickListener(viewHolder: BasePagingViewHolder, viewType: Int) {
        super.bindViewClickListener(viewHolder, viewType)
        // Item-level clicks are wired first, then child clicks for the holder's creation-time
        // viewType.
        bindClick(viewHolder)
        bindChildClick(viewHolder, viewType)
    }

    protected open fun getItemProvider(viewType: Int): BasePagingItemProvider<T>? {
        // Returns null for any type without a registered provider; subclasses may override this
        // lookup.
        return itemProviders[viewType]
    }

    override fun onViewAttachedToWindow(holder: BasePagingViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The type comes from the item now at the holder's position, not from the holder's
        // viewType, and a missing provider is skipped silently.
        getItemProvider(getItemType(getItemOrNull(holder.absoluteAdapterPosition)))?.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: BasePagingViewHolder) {
        super.onViewDetachedFromWindow(holder)
        getItemProvider(getItemType(getItemOrNull(holder.absoluteAdapterPosition)))?.onViewDetachedFromWindow(holder)
    }

    /**
     * if you didn't implement the item click listener, the adapter will
     * bind the item click listener automatic
     */
    protected open fun bindClick(viewHolder: BasePagingViewHolder) {
        if (onItemClickListener == null) {
            viewHolder.itemView.setOnClickListener {
                // The position is read when the click happens, so it reflects list changes made
                // since binding. Clicks are ignored while the holder has no position.
                val position = viewHolder.absoluteAdapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                val itemViewType = getItemType(getItemOrNull(position))
                // This reads the map directly, so an overridden getItemProvider is not consulted
                // here.
                val provider = itemProviders[itemViewType]
                provider.onClick(viewHolder, it, getItemOrNull(position), position)
            }
        }

        if (onItemLongClickListener == null) {
            viewHolder.itemView.setOnLongClickListener {
                val position = viewHolder.absoluteAdapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    // Returning false reports the long click as not consumed.
                    return@setOnLongClickListener false
                }
                val itemViewType = getItemType(getItemOrNull(position))
                val provider = itemProviders[itemViewType]
                return@setOnLongClickListener provider.onLongClick(viewHolder, it, getItemOrNull(position), position)
            }
        }
    }

    /**
     * if you didn't implement the child item click listener, the adapter will
     * bind the item child click listener automatic
     */
    protected open fun bindChildClick(viewHolder: BasePagingViewHolder, viewType: Int) {
        if (onItemChildClickListener == null) {
            // Uses the viewType passed at binding time rather than recomputing it from the item.
            val itemProvider: BasePagingItemProvider<T>? = getItemProvider(viewType)
            if (itemProvider == null) {
                return
            }
            // Ids that are not present in this row's layout are skipped.
            for (childClickViewId in itemProvider.childClickViewIds) {
                val view: View? = viewHolder.itemView.findViewById(childClickViewId)
                if (view == null) {
                    continue
                }
                // Ensures the view accepts clicks before the listener is attached.
                if (!view.isClickable) {
                    view.isClickable = true
                }
                view.setOnClickListener {
                    val position = viewHolder.absoluteAdapterPosition
                    if (position == RecyclerView.NO_POSITION) {
                        return@setOnClickListener
                    }
                    itemProvider.onChildClick(viewHolder, it, getItemOrNull(position), position)
                }
            }
        }
        if (onItemChildLongClickListener == null) {
            val itemProvider: BasePagingItemProvider<T>? = getItemProvider(viewType)
            // This return ends the whole method. It is reached only when no provider exists, which
            // the first block would also have hit if it ran.
            if (itemProvider == null) {
                return
            }
            for (childLongClickViewId in itemProvider.childLongClickViewIds) {
                val view: View? = viewHolder.itemView.findViewById(childLongClickViewId)
                if (view == null) {
                    continue
                }
                if (!view.isLongClickable) {
                    view.isLongClickable = true
                }
                view.setOnLongClickListener {
                    val position = viewHolder.absoluteAdapterPosition
                    if (position == RecyclerView.NO_POSITION) {
                        return@setOnLongClickListener false
                    }
                    // The provider's result decides whether the long click is consumed.
                    return@setOnLongClickListener itemProvider.onChildLongClick(viewHolder, it, getItemOrNull(position), position)
                }
            }
        }
    }

    /**
     * Returns the view type of the given item.
     */
    protected abstract fun getItemType(item: T?): Int
}
