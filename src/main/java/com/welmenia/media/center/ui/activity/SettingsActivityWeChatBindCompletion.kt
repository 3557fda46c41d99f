/*
 * Runs when the bind flow ends, whether it completes, fails or is cancelled. It calls
 * DialogManager.waitDismiss to pair with the start hook's DialogManager.wait.
 */
package com.welmenia.media.center.ui.activity

import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.ui.dialog.DialogManager
import kotlinx.coroutines.flow.FlowCollector

internal class SettingsActivityWeChatBindCompletion :
    suspend (FlowCollector<BaseModel<String>>, Throwable?) -> Unit {
    override suspend fun invoke(flow: FlowCollector<BaseModel<String>>, throwable: Throwable?) {
        DialogManager.waitDismiss()
    }
}
