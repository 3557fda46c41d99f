/*
 * Calls DialogManager.wait with the activity when used as the onStart hook of a flow of strings.
 */
package com.welmenia.media.center.ui.activity

import com.welmenia.media.style.ui.dialog.DialogManager
import kotlinx.coroutines.flow.FlowCollector

internal class SettingsActivityWeiboWait(private val activity: SettingsActivity) :
    suspend (FlowCollector<String>) -> Unit {

    override suspend fun invoke(flow: FlowCollector<String>) {
        DialogManager.wait(activity)
    }
}
