/*
 * Shows one full image per page of the atlas, loading each ImageModel's url into the single image
 * view with the 16:9 placeholder resource given for both placeholder arguments.
 */
package com.welmenia.media.news.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.model.AtlasModel

/**
 * 图集的一页：一张完整显示的图片
 */
class AtlasAdapter : BaseQuickAdapter<AtlasModel.ImageModel, BaseViewHolder>(R.layout.news_item_atlas) {

    override fun convert(holder: BaseViewHolder, item: AtlasModel.ImageModel) {
        holder.getView<ImageView>(R.id.iv_atlas).loadImage(item.url, R.mipmap.pic_placeholder_16_9, R.mipmap.pic_placeholder_16_9)
    }
}
