package com.welmenia.media.extensions

import com.blankj.utilcode.util.LogUtils

/** 记一条错误日志 */
fun error(message: String?) = LogUtils.e(message)
