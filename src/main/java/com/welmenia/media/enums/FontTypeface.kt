/*
 * Integer codes for choosing a typeface: 1 is the system default, 2 is serif, 3 is FZLANTING.
 */
package com.welmenia.media.enums

/*
 * 描述：字体枚举类
 */
object FontTypeface {
  const val SYS = 1
  const val SERIF = 2
  const val FZLANTING = 3
}
