/*
 * onViewCreated runs the base setup, then TheRouter.inject, then the subclass's init, so route
 * parameters are filled before init reads them.
 */
package com.welmenia.media.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding as bindView
import com.therouter.TheRouter
import com.welmenia.media.extensions.applyStatusBar

/**
 * Fragment 基类：视图创建后注入路由参数（@Autowired）再调用 init
 */
abstract class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TheRouter.inject(this)
        init()
    }

    abstract fun init()

    /**
     * 返回键：页面自己处理了返回时为 false，否则为 true，交给宿主
     */
    open fun onBackClick(): Boolean = true

    /**
     * 透明状态栏，isDarkFont 为深色状态栏文字
     */
    protected open fun showTitleBarTransparentCompat(titleBar: View?, isDarkFont: Boolean = false) {
        applyStatusBar(Style.Transparent, titleBar, isDarkFont)
    }

    /**
     * The reified T passes the binding class to the library's delegate. The bindView import alias
     * keeps this member from calling itself.
     */
    inline fun <reified T : ViewBinding> viewBinding(): ViewBindingProperty<Fragment, T> =
        bindView(T::class.java)
}
