/*
 * Applies a successful bind result. It marks "weixin" as bound in saved user data, has the
 * activity re-check its third-party status, then records the change with the statistics tracker.
 */
package com.welmenia.media.center.ui.activity

import com.welmenia.media.center.R
import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.utils.tracker.AttModel
import com.welmenia.media.style.utils.tracker.StatisticsManager
import com.welmenia.media.utils.UserSaved

internal class SettingsActivityWeChatBindCollector(private val activity: SettingsActivity) :
    suspend (BaseModel<String>) -> Unit {
    override suspend fun invoke(value: BaseModel<String>) {
        UserSaved.updateThirdStatus("weixin", true)
        activity.checkThirdStatus()
        StatisticsManager.getInstance()
            .trackerUserUpdate(listOf(AttModel.WX(activity.getString(R.string.center_bind))))
    }
}
