package me.garvomex.component.paging_adapter_library.model

/** An item that tells its own view type. */
interface MultiItemEntity {
    /**
     * The view type of this item's row.
     */
    val itemType: Int
}
