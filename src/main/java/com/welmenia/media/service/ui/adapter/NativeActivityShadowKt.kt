/*
 * Starts an activity named by class, putting the pairs into its extras. It logs a warning and
 * returns when nothing resolves.
 */
package com.welmenia.media.service.ui.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.LogUtils

/** “更多”页面收到的服务分组（ServiceDataModel） */
const val MORE_SERVICES_MODEL = "more_services_model"

/**
 * 打开原生页面 destination（页面类名），params 放进 Intent；应用里没有该页面时不跳转
 */
fun Context.startNativeActivityShadow(destination: String, vararg params: Pair<String, Any?>) {
    val intent = Intent().setClassName(this, destination).putExtras(bundleOf(*params))
    // A null result means no activity matches, so startActivity is skipped instead of throwing
    // ActivityNotFoundException.
    if (intent.resolveActivity(packageManager) == null) {
        LogUtils.w("no page $destination")
        return
    }
    // A non-Activity context, such as the application, needs FLAG_ACTIVITY_NEW_TASK to start an
    // activity.
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
