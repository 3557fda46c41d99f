/*
 * An activity result contract that opens this app's system details screen.
 */
package com.welmenia.media.style.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

/**
 * 打开本应用的系统设置页（在其中开启权限），返回时回调
 */
class SystemSettingsContent : ActivityResultContract<Unit, Unit>() {

    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

    /**
     * The result code and intent are ignored; the callback only marks the return, so callers
     * recheck permissions themselves.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = Unit
}
