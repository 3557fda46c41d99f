/*
 * Every callback has an empty body, so subclasses override only the callbacks they need and ignore
 * the rest.
 */
package com.welmenia.media.callback

import com.youth.banner.listener.OnPageChangeListener

/**
 * 轮播翻页监听的空实现，只重写需要的回调
 */
abstract class SimpleOnPageChangeListener : OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
