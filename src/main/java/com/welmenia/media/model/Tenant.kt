/*
 * Holds a tenant code and language, with shortcuts that test the language code.
 */
package com.welmenia.media.model

/**
 * 租户：编码、语言（1 中文，2 藏文，3 英文）与所在地区编码
 */
data class Tenant(
    val tenant: String,
    val language: Int,
    val adCode: String = "",
) {
    val isBo: Boolean
        get() = language == 2

    val isEn: Boolean
        get() = language == 3
}
