/*
 * Binds one king-kong entry with its small image and title. The title view is hidden only when
 * showItemTitle is explicitly false.
 */
package com.welmenia.media.news.ui.adapter.layout

import android.widget.ImageView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.style.model.DataListModel

/**
 * 金刚位横排的一项：图标与名称；showItemTitle 为 false 时只有图标
 */
class HorizontalKingKongAdapter(
    private val style: Int,
    private val showItemTitle: Boolean?,
    private val itemTitlePosition: String?,
) : BaseQuickAdapter<DataListModel, BaseViewHolder>(R.layout.app_common_item_king_kong) {

    override fun convert(holder: BaseViewHolder, item: DataListModel) {
        holder.getView<ImageView>(R.id.iv_icon).loadImage(item.minImageUrl, R.mipmap.pic_placeholder_3_2, R.mipmap.pic_placeholder_3_2)
        holder.setText(R.id.tv_name, item.title)
        // A null showItemTitle counts as true, so the title shows unless the flag is false.
        holder.getView<android.view.View>(R.id.tv_name).isVisible = showItemTitle != false
    }
}
