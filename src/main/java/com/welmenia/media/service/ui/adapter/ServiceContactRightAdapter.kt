/*
 * Shows each contact item either as a letter header or as a name-and-phone row, chosen by isHead.
 */
package com.welmenia.media.service.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.service.R
import com.welmenia.media.service.model.ServiceItemModel

/**
 * 右侧的联系人：字母标题行，或名称与电话
 */
class ServiceContactRightAdapter : BaseQuickAdapter<ServiceItemModel, BaseViewHolder>(R.layout.service_contact_item) {
    override fun convert(holder: BaseViewHolder, item: ServiceItemModel) {
        // tvHead and contactRoot are hidden on opposite conditions, so exactly one shows per item;
        // a null firstChar sets null header text.
        holder.setText(R.id.tvHead, item.firstChar?.toString())
            .setGone(R.id.tvHead, !item.isHead)
            .setGone(R.id.contactRoot, item.isHead)
            .setText(R.id.tvName, item.name)
            .setText(R.id.tvPhone, item.phone)
    }
}
