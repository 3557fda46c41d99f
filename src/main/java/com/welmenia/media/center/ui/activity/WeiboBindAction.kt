/*
 * Handles the result of a Weibo authorization started from the settings screen. For a logged-in
 * user, the Weibo user id is bound through the API while a wait dialog is shown. On each emitted
 * result, the saved third-party status, the screen and the statistics tracker are updated. When
 * nobody is logged in, the id and the "weibo" type are handed to a container screen instead.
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

class WeiboBindAction(private val activity: SettingsActivity) : (Boolean, Platform) -> Unit {
    override fun invoke(success: Boolean, platform: Platform) {
        // A failed or cancelled authorization does nothing.
        if (!success) return

        if (UserSaved.isLogin()) {
            // The request is tied to the activity's lifecycle scope, so it is cancelled if the
            // activity is destroyed.
            activity.lifecycleScope.launch {
                DefaultApi.bindThirdPartyInfo(platform.db.userId, "weibo")
                    .onStart {
                        DialogManager.wait(activity)
                    }
                    .onCompletion {
                        // onCompletion runs whether the flow finishes, fails or is cancelled, so
                        // the wait dialog is dismissed in each of these cases.
                        DialogManager.waitDismiss()
                    }.collectLatest {
                        // The same "weibo" key passed to the API marks the platform as bound in
                        // the saved user data.
                        UserSaved.updateThirdStatus("weibo", true)
                        activity.checkThirdStatus()
                        StatisticsManager.getInstance().trackerUserUpdate(
                            listOf(AttModel.Weibo(activity.getString(R.string.center_bind)))
                        )
                    }
            }
        } else {
            // Not logged in: open the container to continue with the Weibo account
            startContainer {
                withInt("fragment_type", 2)
                withBundle(
                    "fragment_data",
                    bundleOf("openId" to platform.db.userId, "openType" to "weibo")
                )
            }
        }


    }

}
