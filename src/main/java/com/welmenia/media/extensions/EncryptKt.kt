package com.welmenia.media.extensions

import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils

/**
 * 小写的 32 位 md5
 */
fun md5(text: String): String = EncryptUtils.encryptMD5ToString(text).lowercase()

/** Base64 文本还原为字符串 */
fun base64Decode(text: String): String = String(EncodeUtils.base64Decode(text))

/**
 * 文字的 Base64 形式（如用作偏好的键）
 */
fun base64(text: String?): String? = text?.let { EncodeUtils.base64Encode2String(it.toByteArray()) }
