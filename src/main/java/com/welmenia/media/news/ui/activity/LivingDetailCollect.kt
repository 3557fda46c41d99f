/*
 * When the user is logged in, the update runs in the caller's coroutine. Otherwise the post-login
 * update is launched in the activity's lifecycleScope, so it is tied to the activity's lifecycle
 * instead of the caller.
 */
package com.welmenia.media.news.ui.activity

import androidx.lifecycle.lifecycleScope
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.launch

/**
 * 底栏的收藏：已登录时直接收藏或取消，否则登录后再做
 */
internal suspend fun livingDetailCollect(activity: LivingDetailActivity, liveDetail: LiveDetailModel) {
    if (UserSaved.isLogin()) CollectStatusUpdate(activity, liveDetail).updateCollect()
    else activity.withLogin { activity.lifecycleScope.launch { CollectStatusUpdate(activity, liveDetail).updateCollect() } }
}
