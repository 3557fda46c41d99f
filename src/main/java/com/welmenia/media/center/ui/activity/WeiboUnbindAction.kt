/*
 * Unbinds the Weibo account through the API from the settings screen, showing a wait dialog while
 * the request runs. Each emitted result shows a success toast, saves the unbound status and
 * relabels the bind button. It then reports the change to the statistics tracker.
 */
package com.welmenia.media.center.ui.activity

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.center.R
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.tracker.AttModel
import com.welmenia.media.style.utils.tracker.StatisticsManager
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class WeiboUnbindAction(private val activity: SettingsActivity) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            DefaultApi.unBindThirdPartyInfo("weibo")
                .onStart {
                    DialogManager.wait(activity)
                }
                .onCompletion {
                    // Runs on success, failure or cancellation alike, so the dialog is closed
                    // whichever way the request ends.
                    DialogManager.waitDismiss()
                }.collectLatest {
                    ToastUtils.showShort(R.string.center_txt_cancel_bind_success)
                    UserSaved.updateThirdStatus("weibo", false)
                    // The button label is set directly here rather than by re-reading the saved
                    // status.
                    activity.binding.bindWB.text = activity.getString(R.string.center_unbind)
                    StatisticsManager.getInstance().trackerUserUpdate(
                        listOf(AttModel.Weibo(activity.getString(R.string.center_unbind)))
                    )

                }
        }

    }
}
