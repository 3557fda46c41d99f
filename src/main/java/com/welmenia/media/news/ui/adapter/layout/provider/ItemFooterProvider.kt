/*
 * Binds the "view more" footer at the end of a limited component list. Taps are throttled and
 * handled by ItemFooterMoreClick.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.databinding.AppCommonItemFooterBinding
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * 有限列表底部的“查看更多”
 */
class ItemFooterProvider(
    val columnId: String?,
    val columnName: String?,
) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItemFooterBinding>() {

    override fun convert(binding: AppCommonItemFooterBinding, position: Int, item: ComponentStyleModel) {
        // Passes this provider along with the row to ItemFooterMoreClick, so the handler can reach
        // columnId and columnName.
        binding.tvMore.throttleClick(block = ItemFooterMoreClick(item, this))
    }

    /**
     * Spans the whole row in a grid layout.
     */
    override fun isFullSpanItem(): Boolean = true
}
