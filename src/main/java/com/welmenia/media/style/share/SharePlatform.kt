/*
 * Holds one entry of a login or share panel; addItem builds an entry from the three values and
 * appends it to a mutable list.
 */
package com.welmenia.media.style.share

import androidx.annotation.DrawableRes

/**
 * 登录或分享面板中的一项：type 为 ShareSDK 平台名或 SharePlatformType 中的本地动作
 */
data class SharePlatform(
    @DrawableRes val iconId: Int,
    val title: String,
    val type: String,
)

fun MutableList<SharePlatform>.addItem(@DrawableRes iconId: Int, title: String, type: String) {
    add(SharePlatform(iconId, title, type))
}
