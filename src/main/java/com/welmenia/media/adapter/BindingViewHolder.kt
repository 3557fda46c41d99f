package com.welmenia.media.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** Holder of one row's view binding. */
class BindingViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates the binding class that [owner]'s class gives as type argument [index] of
         * [base] (e.g. VB of `BaseQuickBindingAdapter<T, VB>`), through its static inflate.
         */
        @Suppress("UNCHECKED_CAST")
        fun <VB : ViewBinding> create(owner: Any, base: Class<*>, index: Int, parent: ViewGroup): BindingViewHolder<VB> {
            var type = owner.javaClass.genericSuperclass
            // Walks up from the owner's class to the parameterized form of base itself. If no
            // ancestor gives base type arguments, the walk reaches a null superclass and the cast
            // fails.
            while (!(type is ParameterizedType && type.rawType == base)) {
                type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
            }
            // The argument must be a concrete class; a type variable here fails this cast.
            val bindingClass = (type as ParameterizedType).actualTypeArguments[index] as Class<*>
            val inflate = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            // attachToParent is false because RecyclerView adds the row itself, while parent still
            // supplies the layout params.
            return BindingViewHolder(inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB)
        }
    }
}
