package com.welmenia.media.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.youth.banner.adapter.BannerAdapter

/** Banner pages bound through the view binding VB. */
abstract class BannerBindingAdapter<T, VB : ViewBinding>(datas: List<T>) :
        BannerAdapter<T, BindingViewHolder<VB>>(datas) {

    /** [position] is the page's index in the data, not the looping pager position. */
    abstract fun onBind(binding: VB, data: T, position: Int)

    /**
     * VB is the second type argument a subclass gives BannerBindingAdapter, and it must be a
     * concrete binding class rather than a type variable.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> =
            BindingViewHolder.create(this, BannerBindingAdapter::class.java, 1, parent)

    override fun onBindView(holder: BindingViewHolder<VB>, data: T, position: Int, size: Int) =
            onBind(holder.binding, data, position)
}
