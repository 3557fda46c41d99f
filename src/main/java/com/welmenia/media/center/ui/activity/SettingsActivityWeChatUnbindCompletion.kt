/*
 * Calls DialogManager.waitDismiss when the unbind flow ends, whether it completes, fails or is
 * cancelled. The throwable is not inspected.
 */
package com.welmenia.media.center.ui.activity

import com.welmenia.media.style.ui.dialog.DialogManager
import kotlinx.coroutines.flow.FlowCollector

internal class SettingsActivityWeChatUnbindCompletion :
    suspend (FlowCollector<String>, Throwable?) -> Unit {
    override suspend fun invoke(flow: FlowCollector<String>, throwable: Throwable?) {
        DialogManager.waitDismiss()
    }
}
