package com.welmenia.media.exception

/**
 * 描述：网络请求异常
 */
object NetworkException : RuntimeException("网络请求失败，请稍候重试")
