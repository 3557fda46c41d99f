/*
 * Builds rows for items that report their own itemType, using layout ids that subclasses register
 * per type. getDefItemViewType reads the type from the item at a position, and
 * onCreateDefViewHolder looks that type up in a SparseIntArray filled by addItemType. Every type
 * that can occur must be registered before view holders are created, or creation throws
 * IllegalArgumentException.
 */
package me.garvomex.component.paging_adapter_library

import android.util.SparseIntArray
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import me.garvomex.component.paging_adapter_library.model.MultiItemEntity
import me.garvomex.component.paging_adapter_library.viewholder.BasePagingViewHolder

abstract class BasePagingMultiItemQuickAdapter<T : MultiItemEntity, VH : BasePagingViewHolder>(
        diffCallback: DiffUtil.ItemCallback<T>,
        mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
        workerDispatcher: CoroutineDispatcher = Dispatchers.Default)
    : BasePagingQuickAdapter<T, VH>(0, diffCallback, mainDispatcher, workerDispatcher) {

    // item type layout id
    private val layouts by lazy(LazyThreadSafetyMode.NONE) { SparseIntArray() }

    /**
     * When getItemOrNull gives null, the type is -1, so a layout must be registered for -1 if such
     * rows can appear.
     */
    override fun getDefItemViewType(position: Int): Int = getItemOrNull(position)?.itemType ?: -1

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        // SparseIntArray returns 0 for a missing key, so 0 marks an unregistered type; for
        // example, a type 3 that was never added yields 0 and throws.
        val layoutResId = layouts[viewType]
        if (layoutResId == 0)
            throw IllegalArgumentException("ViewType: $viewType found layoutResId，please use addItemType() first!")
        return createBaseViewHolder(parent, layoutResId)
    }

    /**
     * Registers the layout used for an item type.
     *
     * @param type       type to layout id
     * @param layoutResId layout id
     */
    protected fun addItemType(type: Int, layoutResId: Int) {
        // Registering the same type again overwrites its earlier layout id.
        layouts.put(type, layoutResId)
    }

}
