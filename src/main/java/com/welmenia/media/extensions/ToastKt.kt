/*
 * Shows short or long toasts through ToastUtils from nullable text or string resource ids,
 * skipping null text. The top-level wrappers need JvmName because each has the same JVM signature
 * as the extension it forwards to.
 */
package com.welmenia.media.extensions

import androidx.annotation.StringRes
import com.blankj.utilcode.util.ToastUtils

/**
 * toast 字符串
 * @receiver String?
 */
fun String?.longToast() {
    this?.run {
        ToastUtils.showLong(this)
    }
}

fun @receiver:StringRes Int.longToast() {
    ToastUtils.showLong(this)
}

fun String?.toast() {
    this?.run {
        ToastUtils.showShort(this)
    }
}

fun @receiver:StringRes Int.toast() {
    ToastUtils.showShort(this)
}

/** toast(message) 与 message.toast() 相同 */
@JvmName("toastText")
fun toast(message: String?) = message.toast()

@JvmName("toastRes")
fun toast(@StringRes id: Int) = id.toast()

@JvmName("longToastText")
fun longToast(message: String?) = message.longToast()
