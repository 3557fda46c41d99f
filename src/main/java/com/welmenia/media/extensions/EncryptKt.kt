package com.welmenia.media.extensions

import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils

/**
 * 小写的 32 位 md5
 */
fun md5(text: String): String = EncryptUtils.encryptMD5ToString(text).lowercase()

/** Base64 文本还原为字符串 */
fun base64Decode(text: String): String = String(EncodeUtils.base64Decode(text))
