/*
 * Sends the unbind request for the "weixin" type without a user id. It has the same start,
 * completion and collector wiring as the bind path, but its flow emits plain strings.
 */
package com.welmenia.media.center.ui.activity

import com.welmenia.media.style.api.DefaultApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class SettingsActivityWeChatUnbind(private val activity: SettingsActivity) {

    suspend fun unbind() {
        DefaultApi.unBindThirdPartyInfo("weixin")
            .onStart(SettingsActivityWeChatUnbindStart(activity))
            .onCompletion(SettingsActivityWeChatUnbindCompletion())
            .collectLatest(SettingsActivityWeChatUnbindCollector(activity))
    }
}
