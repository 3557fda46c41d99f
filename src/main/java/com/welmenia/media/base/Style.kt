/*
 * Four style constants; their ordinals follow declaration order, so reordering them changes the
 * ordinals.
 */
package com.welmenia.media.base

/**
 * 状态栏样式：浅色、深色、透明，或自定义颜色
 */
enum class Style {
    Light,
    Dark,
    Transparent,
    CUSTOM,
}
