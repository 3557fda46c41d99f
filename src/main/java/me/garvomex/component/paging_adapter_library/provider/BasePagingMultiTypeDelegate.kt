package me.garvomex.component.paging_adapter_library.provider

import android.util.SparseIntArray
import androidx.annotation.LayoutRes

/** Gives the view type of each item and the layout of each type. */
abstract class BasePagingMultiTypeDelegate<T> {

    private val layouts = SparseIntArray()

    /** The item is null for a placeholder not yet loaded. */
    abstract fun getItemType(data: T?): Int

    fun addItemType(type: Int, @LayoutRes layoutResId: Int): BasePagingMultiTypeDelegate<T> = apply {
        // A type added twice keeps the last layout.
        layouts.put(type, layoutResId)
    }

    /**
     * 0 means no layout, because SparseIntArray returns 0 for a missing type. An unknown type
     * throws IllegalArgumentException.
     */
    fun getLayoutId(viewType: Int): Int = layouts.get(viewType).also {
        require(it != 0) { "ViewType: $viewType has no layout, please use addItemType() first!" }
    }
}
