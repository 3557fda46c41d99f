/*
 * isLoaded guards lazyInit, so further onResume calls on the same view do not run it again.
 */
package com.welmenia.media.base

import androidx.annotation.LayoutRes

/**
 * 懒加载 Fragment：视图创建后调用 init，第一次显示（onResume）时再调用 lazyInit，视图重建后重新懒加载
 */
abstract class BaseLazyFragment(@LayoutRes contentLayoutId: Int) : BaseFragment(contentLayoutId) {

    private var isLoaded = false

    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            isLoaded = true
            lazyInit()
        }
    }

    /**
     * Clearing the flag here makes a rebuilt view run lazyInit again at its next onResume.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
    }

    abstract fun lazyInit()
}
