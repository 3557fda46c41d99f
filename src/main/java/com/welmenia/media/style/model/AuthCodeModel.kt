package com.welmenia.media.style.model

/**
 * 验证码发送结果
 */
class AuthCodeModel
