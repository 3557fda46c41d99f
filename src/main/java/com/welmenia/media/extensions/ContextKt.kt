package com.welmenia.media.extensions

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater

/** 上下文的 LayoutInflater */
val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

/** 读取自定义视图在布局中的属性；用完须 recycle */
fun Context.obtainStyledAttributesTypedArray(attrs: AttributeSet?, styleable: IntArray, defStyleAttr: Int = 0): TypedArray =
    obtainStyledAttributes(attrs, styleable, defStyleAttr, 0)
