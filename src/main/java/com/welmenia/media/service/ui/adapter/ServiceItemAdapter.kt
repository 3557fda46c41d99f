/*
 * Shows a service item as its icon, loaded from the icon field, and its name.
 */
package com.welmenia.media.service.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.service.R
import com.welmenia.media.service.model.ServiceItemModel

/**
 * 一组服务中的一项：图标与名称
 */
class ServiceItemAdapter : BaseQuickAdapter<ServiceItemModel, BaseViewHolder>(R.layout.service_item_child) {
    override fun convert(holder: BaseViewHolder, item: ServiceItemModel) {
        // Runs on every bind, so a recycled holder always gets the current item's icon, with
        // service_icon_placeholder passed for both drawable arguments.
        holder.getView<ImageView>(R.id.ivIcon).loadImage(item.icon, R.drawable.service_icon_placeholder, R.drawable.service_icon_placeholder)
        holder.setText(R.id.tvName, item.name)
    }
}
