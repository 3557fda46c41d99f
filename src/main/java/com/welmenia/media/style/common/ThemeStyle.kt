/*
 * Two plain constants for the light and dark styles, with no data or behaviour.
 */
package com.welmenia.media.style.common

/**
 * 浅色、深色两种样式
 */
enum class ThemeStyle {
    LIGHT,
    DARK
}
