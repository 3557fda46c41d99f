/*
 * Binds one points record row: its title, its time and the signed amount.
 */
package com.welmenia.media.mall.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.mall.R
import com.welmenia.media.mall.model.IntegralRecordModel

/**
 * 积分明细的一行：收入前加 "+"
 */
class IntegralRecordListAdapter :
    BaseQuickAdapter<IntegralRecordModel, BaseViewHolder>(R.layout.mall_item_integral_record) {

    override fun convert(holder: BaseViewHolder, item: IntegralRecordModel) {
        // Only positive amounts get a "+", so 20 shows "+20". Negative values already carry their
        // minus sign, and 0 shows "0" with no sign.
        holder.setText(R.id.tvRecordTitle, item.title)
            .setText(R.id.tvRecordTime, item.createTime)
            .setText(R.id.tvRecordIntegral, if (item.integral > 0) "+${item.integral}" else item.integral.toString())
    }
}
