/*
 * Takes the first upgrade result from the repository and, on the top activity, either starts the
 * update flow or shows that the app is up to date.
 */
package com.welmenia.media.style.ui.fragment

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.utils.UpgradeCompat
import com.welmenia.media.update.R
import kotlinx.coroutines.flow.first

/**
 * 检查新版本：有时提示更新，已是最新或检查失败时提示
 */
suspend fun upgrade() {
    // Any exception from the request or from first() ends the function with a network-error toast.
    val model = runCatching { DefaultApiRepository.getInstance().getAppUpgrade().first() }
        .getOrElse { return R.string.update_check_network_io.toast() }
    // If the top activity is not a FragmentActivity, nothing is shown, not even the no-update
    // toast.
    val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
    if (model == null) R.string.update_no_newer.toast() else UpgradeCompat.updateApk(activity, model)
}
