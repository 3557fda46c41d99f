/*
 * Click handler that launches the unbind request in the activity's lifecycle scope, so the request
 * is cancelled when the activity is destroyed.
 */
package com.welmenia.media.center.ui.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class SettingsActivityWeChatUnbindClick(private val activity: SettingsActivity) : () -> Unit {

    override fun invoke() {
        activity.lifecycleScope.launch {
            SettingsActivityWeChatUnbind(activity).unbind()
        }
    }
}
