package com.welmenia.media.extensions

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding as bindView

/**
 * 绑定 Activity 的内容视图（构造时传入的布局）
 */
inline fun <reified T : ViewBinding> ComponentActivity.viewBinding(): ViewBindingProperty<ComponentActivity, T> =
    bindView(T::class.java)

/**
 * 绑定 Fragment 的视图，随视图销毁而释放
 */
inline fun <reified T : ViewBinding> Fragment.viewBinding(): ViewBindingProperty<Fragment, T> =
    bindView(T::class.java)
