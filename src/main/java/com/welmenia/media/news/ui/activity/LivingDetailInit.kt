/*
 * Marks the live stream as read, and once that call returns, reads its interaction status and
 * passes isCollect to CollectStatusCallback. If the status flow fails, the empty catch drops the
 * error and nothing is passed, so the bar keeps its existing state.
 */
package com.welmenia.media.news.ui.activity

import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.style.api.DefaultApi
import kotlinx.coroutines.flow.catch

/**
 * 直播详情加载后：阅读数加一，再按互动状态显示收藏；取不到时保持未收藏
 */
internal suspend fun livingDetailInit(liveDetail: LiveDetailModel, activity: LivingDetailActivity) {
    DefaultApi.addReadCount(liveDetail.id, 3)
    DefaultApi.getInteractionStatus(liveDetail.id).catch { }.collect {
        CollectStatusCallback(activity).invoke(it.status.isCollect)
    }
}
