/*
 * Wraps the style library's permission helpers for activities. The request fills in the context
 * and the explanation flag, then applies the caller's settings.
 */
package com.welmenia.media.permission

import androidx.fragment.app.FragmentActivity
import com.welmenia.media.style.utils.permission.PermissionDsl
import com.welmenia.media.style.utils.permission.isGrantedPermission as isKeyGranted
import com.welmenia.media.style.utils.permission.requestPermission as requestKey

/**
 * 页面里申请一组权限（"storage"、"camera"、"location"）；再次申请而未允许时弹出说明框
 */
fun FragmentActivity.requestPermission(key: String, dsl: PermissionDsl.() -> Unit) = key.requestKey {
    cxt = this@requestPermission
    isExplain = true
    // Runs last, so the caller's block can override cxt and isExplain.
    dsl()
}

fun isGrantedPermission(key: String): Boolean = key.isKeyGranted()
