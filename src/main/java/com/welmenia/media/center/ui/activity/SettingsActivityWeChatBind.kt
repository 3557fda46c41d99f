/*
 * Sends the bind request for the platform's user id under the "weixin" type as a flow. A start
 * hook runs before the request and a completion hook after it, and a collector handles each
 * result.
 */
package com.welmenia.media.center.ui.activity

import cn.sharesdk.framework.Platform
import com.welmenia.media.style.api.DefaultApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class SettingsActivityWeChatBind(
    private val platform: Platform,
    private val activity: SettingsActivity
) {
    suspend fun bind() {
        DefaultApi.bindThirdPartyInfo(platform.db.userId, "weixin")
            .onStart(SettingsActivityWeChatBindStart(activity))
            .onCompletion(SettingsActivityWeChatBindCompletion())
            .collectLatest(SettingsActivityWeChatBindCollector(activity))
    }
}
