/*
 * Feeds AdItem entries to the Banner, loading each page's image from its URL with Glide.
 */
package com.welmenia.media.main.ui.adapter

import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.welmenia.media.main.model.AdItem
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * 开屏广告，每页一张广告图
 */
class AdvertisementAdapter(
    private val activity: FragmentActivity,
    list: List<AdItem>,
) : BannerImageAdapter<AdItem>(list) {

    override fun onBindView(holder: BannerImageHolder, data: AdItem, position: Int, size: Int) {
        // Glide is bound to the activity, so its requests follow that activity's lifecycle.
        Glide.with(activity).load(data.imageUrl).into(holder.imageView)
    }
}
