package com.welmenia.media.enums

/*
 * 描述：影音版版式类型
 */
object LayoutType {
  /**
   * Integer layout codes; each value selects one list layout.
   */
  const val GRID = 1 // 九宫格
  const val HORIZONTAL = 2 // 水平滚动
  const val STAGGERED = 3 // 瀑布流
}
