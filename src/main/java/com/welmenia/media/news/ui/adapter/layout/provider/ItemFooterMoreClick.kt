/*
 * Click handler that opens the more page, passing the column component as a parcelable under
 * component_paged, plus the footer provider's column id and name.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import com.welmenia.media.provider.news.startMore
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * 查看更多
 * @param item 栏目组件数据
 * */
internal class ItemFooterMoreClick(
    private val item: ComponentStyleModel,
    private val provider: ItemFooterProvider,
) : (View) -> Unit {

    override fun invoke(view: View) {
        startMore {
            withParcelable("component_paged", item)
            withString("columnId", provider.columnId)
            withString("columnName", provider.columnName)
        }
    }
}
