/*
 * Callback that lets a caller pick how many grid spans an item occupies.
 */
package me.garvomex.component.paging_adapter_library.listener;

import androidx.recyclerview.widget.GridLayoutManager;

public interface GridSpanSizeLookup {
    int getSpanSize(GridLayoutManager gridLayoutManager, int position, int viewType);
}
