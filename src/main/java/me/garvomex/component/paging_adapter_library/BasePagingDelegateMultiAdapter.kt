/*
 * Lets a paging adapter choose each row's view type and layout through a separately supplied
 * delegate. setMultiTypeDelegate must be called before the list asks for view types or creates
 * view holders, because until then both lookups throw IllegalStateException. The delegate maps
 * each item to a type, and each type to a layout id that is handed to createBaseViewHolder.
 */
package me.garvomex.component.paging_adapter_library

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import me.garvomex.component.paging_adapter_library.provider.BasePagingMultiTypeDelegate
import me.garvomex.component.paging_adapter_library.viewholder.BasePagingViewHolder

abstract class BasePagingDelegateMultiAdapter<T : Any, VH : BasePagingViewHolder>(
        diffCallback: DiffUtil.ItemCallback<T>,
        mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
        workerDispatcher: CoroutineDispatcher = Dispatchers.Default)
    : BasePagingQuickAdapter<T, VH>(0, diffCallback, mainDispatcher, workerDispatcher) {

    /**
     * Stays null until setMultiTypeDelegate is called, and later calls replace the delegate.
     */
    private var mMultiTypeDelegate: BasePagingMultiTypeDelegate<T>? = null

    fun setMultiTypeDelegate(multiTypeDelegate: BasePagingMultiTypeDelegate<T>) {
        mMultiTypeDelegate = multiTypeDelegate
    }

    fun getMultiTypeDelegate(): BasePagingMultiTypeDelegate<T>? = mMultiTypeDelegate

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        return getMultiTypeDelegate()?.let {
            createBaseViewHolder(parent, it.getLayoutId(viewType))
        } ?: throw IllegalStateException("Please use setMultiTypeDelegate first!")
    }

    override fun getDefItemViewType(position: Int): Int = getMultiTypeDelegate()?.let {
        // getItemOrNull can yield null, so the delegate's getItemType must accept a null item.
        it.getItemType(getItemOrNull(position))
    } ?: throw IllegalStateException("Please use setMultiTypeDelegate first!")
}
