/*
 * Lists the groups in the left pane. The chosen group gets the theme primary color on white, and
 * the others get the service text color on the left background.
 */
package com.welmenia.media.service.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.service.R
import com.welmenia.media.service.model.ServiceDataModel
import com.welmenia.media.theme.SkinTheme

/**
 * 左侧的分组（类别）：选中的一项为主题色、白底
 */
class ServiceSearchLeftAdapter : BaseQuickAdapter<ServiceDataModel, BaseViewHolder>(R.layout.service_search_left_item) {
    override fun convert(holder: BaseViewHolder, item: ServiceDataModel) {
        // Both colors are set on every bind, so a recycled row that was selected is reset when its
        // new item is not; a change to choose shows only after the adapter is notified.
        holder.setText(R.id.tvName, item.name)
            .setTextColor(R.id.tvName, if (item.choose) SkinTheme.colorPrimary() else R.color.service_text_color.toColorInt())
            .setBackgroundColor(R.id.tvName, (if (item.choose) R.color.white else R.color.service_left_background).toColorInt())
    }
}
