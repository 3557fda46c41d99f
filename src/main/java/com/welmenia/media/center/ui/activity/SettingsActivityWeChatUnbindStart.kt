/*
 * Calls DialogManager.wait with the activity before the unbind flow begins. The unbind completion
 * hook makes the matching dismiss call.
 */
package com.welmenia.media.center.ui.activity

import com.welmenia.media.style.ui.dialog.DialogManager
import kotlinx.coroutines.flow.FlowCollector

internal class SettingsActivityWeChatUnbindStart(private val activity: SettingsActivity) :
    suspend (FlowCollector<String>) -> Unit {

    override suspend fun invoke(flow: FlowCollector<String>) {
        DialogManager.wait(activity)
    }
}
