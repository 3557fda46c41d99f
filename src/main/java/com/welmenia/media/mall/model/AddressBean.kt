package com.welmenia.media.mall.model

/**
 * 收货地址：收货人、电话、所在地区与详细地址，isDefault 为默认地址
 */
data class AddressBean(
    val id: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val area: String? = null,
    val address: String? = null,
    val isDefault: Boolean = false,
)
