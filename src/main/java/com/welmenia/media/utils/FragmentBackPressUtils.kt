package com.welmenia.media.utils

import androidx.fragment.app.Fragment
import com.welmenia.media.base.BaseFragment

/**
 * 返回键先交给正在显示的页面
 */
object FragmentBackPressUtils {

    /**
     * 正在显示的页面都不处理返回键时为 true，由宿主处理；有页面自己处理了（如网页后退）为 false
     */
    fun dispatchBackPress(fragments: List<Fragment>?): Boolean =
        fragments.orEmpty().filter { it.isResumed }.all { (it as? BaseFragment)?.onBackClick() ?: true }
}
