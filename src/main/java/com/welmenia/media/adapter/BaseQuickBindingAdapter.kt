package com.welmenia.media.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.BaseQuickAdapter

/** List adapter whose rows are the view binding VB, inflated from the subclass's type argument. */
abstract class BaseQuickBindingAdapter<T : Any, VB : ViewBinding>(items: List<T> = emptyList()) :
        BaseQuickAdapter<T, BindingViewHolder<VB>>(items) {

    /**
     * item is nullable because BaseQuickAdapter passes a nullable item, so the row must cope with
     * null.
     */
    abstract fun onBindViewHolder(binding: VB, position: Int, item: T?)

    /** A partial update binds the whole row unless overridden. */
    open fun onBindViewHolder(binding: VB, position: Int, item: T?, payloads: List<Any>) =
            onBindViewHolder(binding, position, item)

    /**
     * VB is taken from the second type argument the subclass gives BaseQuickBindingAdapter.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BindingViewHolder<VB> =
            BindingViewHolder.create(this, BaseQuickBindingAdapter::class.java, 1, parent)

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int, item: T?) =
            onBindViewHolder(holder.binding, position, item)

    /**
     * Payloads go to the binding overload, so subclasses override that one rather than this.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int, item: T?, payloads: List<Any>) =
            onBindViewHolder(holder.binding, position, item, payloads)
}
