/*
 * String tags for non-platform share and login actions; SHARE_ACCOUNT marks the phone-number login
 * entry.
 */
package com.welmenia.media.style.share

object SharePlatformType {
    const val SHARE_COPY = "Copy"
    const val SHARE_BLACK = "Black"
    const val SHARE_SHIELD = "Shield"
    const val SHARE_COMPLAIN = "Complain"
    const val SHARE_DOWNLOAD = "Download"
    const val SHARE_ACCOUNT = "Account" //手机号
}
