/*
 * Runs before the bind request flow starts collecting and calls DialogManager.wait with the
 * activity. The completion hook makes the matching waitDismiss call.
 */
package com.welmenia.media.center.ui.activity

import com.welmenia.media.style.ui.dialog.DialogManager
import kotlinx.coroutines.flow.FlowCollector
import com.welmenia.media.model.BaseModel

internal class SettingsActivityWeChatBindStart(private val activity: SettingsActivity) :
    suspend (FlowCollector<BaseModel<String>>) -> Unit {
    override suspend fun invoke(flow: FlowCollector<BaseModel<String>>) {
        DialogManager.wait(activity)
    }
}
