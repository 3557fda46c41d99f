/*
 * Shows guide pages in a Banner, with each item being a drawable resource id set straight on the
 * page's image view.
 */
package com.welmenia.media.main.ui.adapter

import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * 首次安装的引导页，每页一张图片资源
 */
class GuideAdapter(list: List<Int>) : BannerImageAdapter<Int>(list) {

    override fun onBindView(holder: BannerImageHolder, data: Int, position: Int, size: Int) {
        holder.imageView.setImageResource(data)
    }
}
