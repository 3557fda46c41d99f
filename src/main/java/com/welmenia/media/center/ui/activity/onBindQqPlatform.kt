/*
 * Handles the result of a QQ authorization on the settings screen and does nothing if
 * authorization failed. A logged-in user has the authorized QQ user id bound through the API, with
 * a wait dialog shown during the request. On success, the saved status is set, checkThirdStatus
 * runs and the change is tracked. A user who is not logged in is sent to the container page with
 * the QQ id and type instead of binding.
 */
package com.welmenia.media.center.ui.activity

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import cn.sharesdk.framework.Platform
import com.welmenia.media.center.R
import com.welmenia.media.provider.center.startContainer
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.tracker.AttModel
import com.welmenia.media.style.utils.tracker.StatisticsManager
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal fun SettingsActivity.onBindQqPlatform(
    success: Boolean,
    platform: Platform
) {
    // A failed or cancelled authorization does nothing.
    if (!success) return
    if (UserSaved.isLogin()) {
        lifecycleScope.launch {
            // platform.db.userId is the id returned by the QQ authorization and is the value bound
            // to the account.
            DefaultApi.bindThirdPartyInfo(platform.db.userId, "qq")
                .onStart {
                    DialogManager.wait(this@onBindQqPlatform)
                }
                .onCompletion { DialogManager.waitDismiss() }
                .collectLatest {
                    UserSaved.updateThirdStatus("qq", true)
                    // This runs after updateThirdStatus, so it sees the QQ status already set to
                    // true.
                    checkThirdStatus()
                    StatisticsManager.getInstance().trackerUserUpdate(
                        listOf(AttModel.QQ(getString(R.string.center_bind)))
                    )
                }
        }
    } else {
        // Not logged in: open the container page, passing the QQ open id along
        startContainer {
            withInt("fragment_type", 2)
            withBundle("fragment_data", bundleOf(
                "openId" to platform.db.userId,
                "openType" to "qq"
            ))
        }
    }
}
