/*
 * Base for Paging 3 adapters: subclasses bind rows in convert and may override view types and
 * holder creation. Each new holder is made by onCreateDefViewHolder and then gets the row click
 * listeners. A bind passes getItem's result to convert, which is null for a placeholder, and a
 * bind that carries payloads goes to the three-argument convert. Attaching the adapter stores its
 * RecyclerView.
 */
package me.garvomex.component.paging_adapter_library

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import me.garvomex.component.paging_adapter_library.viewholder.BasePagingViewHolder

/**
 * Paging 3 list adapter whose rows are the layout [layoutResId], bound in [convert]; the item is
 * null for a placeholder not yet loaded.
 */
abstract class BasePagingQuickAdapter<T : Any, VH : BasePagingViewHolder>(
        @param:LayoutRes private val layoutResId: Int,
        diffCallback: DiffUtil.ItemCallback<T>,
        mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
        workerDispatcher: CoroutineDispatcher = Dispatchers.Default
) : PagingDataAdapter<T, VH>(diffCallback, mainDispatcher, workerDispatcher) {

    /**
     * These private fields are set through the setters below and exposed read-only by the getters.
     */
    private var mOnItemClickListener: ((adapter: BasePagingQuickAdapter<T, VH>, view: View, position: Int) -> Unit)? = null
    private var mOnItemLongClickListener: ((adapter: BasePagingQuickAdapter<T, VH>, view: View, position: Int) -> Boolean)? = null

    val onItemClickListener get() = mOnItemClickListener
    val onItemLongClickListener get() = mOnItemLongClickListener

    /** Child-view click listeners of the whole adapter; while null, providers handle child clicks. */
    var onItemChildClickListener: ((adapter: BasePagingQuickAdapter<T, VH>, view: View, position: Int) -> Unit)? = null
    var onItemChildLongClickListener: ((adapter: BasePagingQuickAdapter<T, VH>, view: View, position: Int) -> Boolean)? = null

    /** The list this adapter is attached to. */
    lateinit var recyclerView: RecyclerView
        /**
         * Assigned in onAttachedToRecyclerView; reading it before the adapter is attached throws
         * UninitializedPropertyAccessException.
         */
        private set

    protected abstract fun convert(holder: VH, item: T?)

    /**
     * The default does nothing, so a payload-only update redraws nothing unless a subclass
     * overrides it.
     */
    protected open fun convert(holder: VH, item: T?, payloads: List<Any>) {}

    fun setOnItemClickListener(listener: ((adapter: BasePagingQuickAdapter<T, VH>, view: View, position: Int) -> Unit)?) {
        mOnItemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: ((adapter: BasePagingQuickAdapter<T, VH>, view: View, position: Int) -> Boolean)?) {
        mOnItemLongClickListener = listener
    }

    /** The item at [position] if it is loaded, without starting a load; else null. */
    fun getItemOrNull(position: Int): T? = if (position in 0 until itemCount) peek(position) else null

    /**
     * Every row has type 0 unless a subclass overrides this.
     */
    protected open fun getDefItemViewType(position: Int): Int = 0

    /**
     * By default the view type is ignored and every holder inflates layoutResId.
     */
    protected open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH = createBaseViewHolder(parent, layoutResId)

    /**
     * The cast is unchecked, so a VH narrower than BasePagingViewHolder needs this method
     * overridden.
     */
    @Suppress("UNCHECKED_CAST")
    protected open fun createBaseViewHolder(parent: ViewGroup, @LayoutRes layoutResId: Int): VH =
            BasePagingViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) as VH

    /** Sends taps on a row to the item click listeners set on the adapter. */
    protected open fun bindViewClickListener(viewHolder: VH, viewType: Int) {
        // The listeners are read once, when the holder is made, so a holder created before a
        // listener is set stays without it.
        mOnItemClickListener?.let { listener ->
            viewHolder.itemView.setOnClickListener {
                // The position is read at tap time because the holder is reused; it is NO_POSITION
                // while the row is being removed or its update is pending.
                val position = viewHolder.absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) listener(this, it, position)
            }
        }
        mOnItemLongClickListener?.let { listener ->
            viewHolder.itemView.setOnLongClickListener {
                val position = viewHolder.absoluteAdapterPosition
                // Returns false without a position, leaving the long press unconsumed.
                position != RecyclerView.NO_POSITION && listener(this, it, position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int = getDefItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
            onCreateDefViewHolder(parent, viewType).also { bindViewClickListener(it, viewType) }

    /**
     * Unlike peek, getItem records the access, which lets Paging load further pages as rows are
     * bound.
     */
    override fun onBindViewHolder(holder: VH, position: Int) = convert(holder, getItem(position))

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind.
        if (payloads.isEmpty()) onBindViewHolder(holder, position) else convert(holder, getItem(position), payloads)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }
}
