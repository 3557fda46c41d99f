package com.welmenia.media.style.extensions

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding as bindView

/**
 * 绑定 Activity 的内容视图（构造时传入的布局）
 */
inline fun <reified T : ViewBinding> ComponentActivity.viewBinding(): ViewBindingProperty<ComponentActivity, T> =
    bindView(T::class.java)
