package com.welmenia.media.main.model

import com.welmenia.media.style.model.ProtocolModel

/**
 * 协议检查的结果：协议（名称、地址、版本）有新版本时 needUpgrade
 */
data class ProtocolUpdateModel(
    val needUpgrade: Boolean,
    val protocol: ProtocolModel?,
)
