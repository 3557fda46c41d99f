/*
 * Runs a runtime permission flow for a PermissionCompat key string, with callbacks set through a
 * PermissionDsl block. The system prompt is shown only on the first request for a key. After that,
 * a stored flag (kept under base64 of the key) sends later calls that are not granted to an
 * explain dialog or to onExplain instead.
 */
package com.welmenia.media.style.utils.permission

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.welmenia.media.extensions.base64
import com.welmenia.media.style.ui.dialog.ExplainDialog

fun String.requestPermission(dsl: PermissionDsl.() -> Unit) {
    val target = PermissionDsl()
    dsl(target)
    // If the permissions are already granted, onGranted runs at once, and neither the flag nor the
    // prompt is touched.
    if (isGrantedPermission()) {
        target.onGranted?.invoke()
    } else {
        val permissionArray = PermissionCompat.getPermissionByKey(this) ?: arrayOf()
        val request = PermissionUtils.permission(*permissionArray).callback(object : PermissionUtils.FullCallback {
            override fun onGranted(permissionsGranted: MutableList<String>) {
                target.onGranted?.invoke()
            }

            override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
                target.onDenied?.invoke()
            }
        })
        val key = base64(this)!!
        val isFirst = SPUtils.getInstance().getBoolean(key, true)
        if (isFirst) {
            request.request()
            SPUtils.getInstance().put(key, false)
        } else {
            if (target.isExplain) {
                target.cxt?.apply {
                    // Only storage, camera and location have a dialog here, so audio and video
                    // keys show nothing.
                    when (this@requestPermission) {
                        PermissionCompat.KEY_STORAGE -> ExplainDialog.showExplainStorage(this)
                        PermissionCompat.KEY_CAMERA_STORAGE -> ExplainDialog.showExplainCamera(this)
                        PermissionCompat.KEY_LOCATION -> ExplainDialog.showExplainLocation(this)
                    }
                }
            } else {
                target.onExplain?.invoke()
            }
        }
    }
}

/**
 * Returns false for an unknown key or an empty permission array.
 */
fun String.isGrantedPermission() =
    PermissionCompat.getPermissionByKey(this)?.takeIf { it.isNotEmpty() }?.run(PermissionUtils::isGranted) ?: false

fun String.isAlreadyRequestPermission() = !SPUtils.getInstance().getBoolean(base64(this)!!, true)
