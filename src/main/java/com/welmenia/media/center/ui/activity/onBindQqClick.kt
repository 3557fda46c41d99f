/*
 * Asks the server to unbind QQ from the current account, showing a wait dialog while the request
 * runs. On each emitted result it shows a success toast, clears the locally saved QQ status,
 * relabels the bindQQ view and reports the change to statistics. The dialog is dismissed whenever
 * the flow ends, whether it succeeds or fails.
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

internal fun SettingsActivity.onBindQqClick() {
    // The request runs in the activity's lifecycle scope, so it is cancelled if the activity is
    // destroyed.
    lifecycleScope.launch {
        DefaultApi.unBindThirdPartyInfo("qq")
            .onStart { DialogManager.wait(this@onBindQqClick) }
            .onCompletion { DialogManager.waitDismiss() }
            .collectLatest {
                ToastUtils.showShort(R.string.center_txt_cancel_bind_success)
                // The local status changes only after the server call emits.
                UserSaved.updateThirdStatus("qq", false)
                binding.bindQQ.text = getString(R.string.center_unbind)
                StatisticsManager.getInstance().trackerUserUpdate(
                    listOf(AttModel.QQ(getString(R.string.center_unbind)))
                )
            }
    }
}
