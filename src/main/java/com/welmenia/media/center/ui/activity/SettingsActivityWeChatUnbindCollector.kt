/*
 * Applies a successful unbind. It shows a success toast, marks "weixin" as unbound in saved user
 * data and sets the bind button's text directly, where the bind path re-checks status through the
 * activity. It then tracks the change.
 */
package com.welmenia.media.center.ui.activity

import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.center.R
import com.welmenia.media.style.utils.tracker.AttModel
import com.welmenia.media.style.utils.tracker.StatisticsManager
import com.welmenia.media.utils.UserSaved

internal class SettingsActivityWeChatUnbindCollector(private val activity: SettingsActivity) :
    suspend (String) -> Unit {
    override suspend fun invoke(value: String) {
        ToastUtils.showShort(R.string.center_txt_cancel_bind_success)
        UserSaved.updateThirdStatus("weixin", false)
        activity.binding.bindWX.text = activity.getString(R.string.center_unbind)
        StatisticsManager.getInstance()
            .trackerUserUpdate(listOf(AttModel.WX(activity.getString(R.string.center_unbind))))
    }
}
