package com.welmenia.media.enums

/**
 * 描述：视频朝向
 */
object VideoDirection {
  /**
   * Integer orientation codes, kept separate from the layout codes.
   */
  const val HORIZONTAL = 1 // 横屏
  const val VERTICAL = 2 // 竖屏
}
