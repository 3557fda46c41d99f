package com.welmenia.media.center.ui.activity

import androidx.lifecycle.lifecycleScope
import cn.sharesdk.framework.Platform
import com.welmenia.media.provider.center.startContainer
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.launch

internal class SettingsActivityWeChatAuth(private val activity: SettingsActivity) :
    (Boolean, Platform) -> Unit {

    /**
     * A failed or cancelled authorization does nothing; both branches read the user id from the
     * platform.
     */
    override fun invoke(success: Boolean, platform: Platform) {
        if (!success) return
        // Logged-in users bind the account directly; others are sent to the login container with the open id.
        if (UserSaved.isLogin()) {
            // Bind runs in the activity lifecycle scope, so leaving the screen cancels it.
            activity.lifecycleScope.launch {
                SettingsActivityWeChatBind(platform, activity).bind()
            }
        } else {
            startContainer(SettingsActivityWeChatLogin(platform))
        }
    }
}
