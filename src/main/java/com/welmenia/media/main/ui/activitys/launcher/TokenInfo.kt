/*
 * Holds the exp claim parsed from a token's decoded middle segment, or null.
 */
package com.welmenia.media.main.ui.activitys.launcher

data class TokenInfo(
    val exp : Long?
)
