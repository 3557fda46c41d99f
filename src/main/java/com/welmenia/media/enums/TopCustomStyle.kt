/*
 * Integer codes from 1 to 6 for the custom entries shown in the top bar.
 */
package com.welmenia.media.enums

/**
 * 描述：顶部栏自定义类型
 */
object TopCustomStyle {
  const val WEATHER = 1
  const val NEWSPAPER = 2
  const val PUBLISH = 3
  const val SCAN = 4
  const val LANGUAGE_CHANGE = 5 // 语言转换
  const val TEMPLATE = 6 // 切换模板
}
