/*
 * Logs the user out from settings by clearing tenant storage, recording a logout event, then
 * scheduling the delayed logout task.
 */
package com.welmenia.media.center.ui.activity

import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.utils.sobey.TrackerManager

class LogoutAction(private val activity: SettingsActivity) : () -> Unit {
    override fun invoke() {
        MMKVTenantOwner.clear()
        TrackerManager.getInstance().trackerLogout()
        // The task runs 200 ms later, posted through the logout view.
        activity.binding.logout.postDelayed(logoutDelayedTask(activity),200)
    }
}
