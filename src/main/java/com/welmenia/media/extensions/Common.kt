/*
 * Shared helpers for checking text, getting the application context and cleaning lists held in
 * BaseModel flows.
 */
package com.welmenia.media.extensions

import android.content.Context

import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.Utils
import com.welmenia.media.model.BaseModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 描述：一些通用的扩展方法
 */

/**
 * 是数字
 */
fun CharSequence.isMatchInteger(): Boolean {
  // Matches only positive integers without a leading zero, so "0", "-3" and "007" return false.
  return RegexUtils.isMatch("""^[1-9]\d*$""", this)
}

/**
 * 返回应用上下文
 */
fun applicationContext(): Context {
  return Utils.getApp().applicationContext
}

/**
 * 文本判空
 */
inline fun String?.ifTextEmpty(defaultValue: () -> String): String {
  // Only null or "" take the default; "  " is returned unchanged.
  if (this.isNullOrEmpty()) {
    return defaultValue()
  }
  return this
}

/**
 * 通用线上数据扩展（过滤数据）
 */
inline fun <reified T> Flow<BaseModel<List<T>>>.filterNotNullWithBaseList(): Flow<BaseModel<List<T>>> {
  // Replaces each model's list with its T instances, which drops nulls when T is non-null, and
  // emits the same mutated model.
  return map { model ->
    model.data = model.data?.filterIsInstance<T>()
    model
  }
}
