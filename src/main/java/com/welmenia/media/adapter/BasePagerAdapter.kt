/*
 * onCreateViewHolder inflates the VB that the subclass gives as BasePagerAdapter's second type
 * argument, so that argument must be a concrete binding class. Each bind hands the binding and the
 * item to convert.
 */
package com.welmenia.media.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Pages of a ViewPager2, one per item of [list], bound through the view binding VB. */
abstract class BasePagerAdapter<T, VB : ViewBinding>(private val list: List<T>) :
        RecyclerView.Adapter<BindingViewHolder<VB>>() {

    abstract fun convert(binding: VB, item: T?, position: Int)

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> =
            BindingViewHolder.create(this, BasePagerAdapter::class.java, 1, parent)

    /**
     * getOrNull gives null for a position past the list's end.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) =
            convert(holder.binding, list.getOrNull(position), position)
}
