/*
 * Holds the callbacks of one permission request. The block-taking functions just store their block
 * in the matching property, so a later call replaces an earlier one.
 */
package com.welmenia.media.style.utils.permission

import android.content.Context

/**
 * 一次权限申请的回调：允许、拒绝，以及再次申请时的说明（isExplain 时用 cxt 弹出说明框，否则交给 onExplain）
 */
class PermissionDsl {
    var cxt: Context? = null
    var isExplain: Boolean = false
    var onGranted: (() -> Unit)? = null
    var onDenied: (() -> Unit)? = null
    var onExplain: (() -> Unit)? = null

    fun onGranted(block: () -> Unit) {
        onGranted = block
    }

    fun onDenied(block: () -> Unit) {
        onDenied = block
    }

    fun onExplain(block: () -> Unit) {
        onExplain = block
    }
}
