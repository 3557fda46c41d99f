package com.welmenia.media.extensions

import com.blankj.utilcode.util.EncryptUtils

/**
 * 小写的 32 位 md5
 */
fun md5(text: String): String = EncryptUtils.encryptMD5ToString(text).lowercase()
