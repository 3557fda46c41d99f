/*
 * Runs after an atlas loads. The read count call finishes before the interaction status is
 * requested. If the status flow fails, the empty catch swallows the error and buildBottom is never
 * called.
 */
package com.welmenia.media.news.ui.activity

import com.welmenia.media.news.model.AtlasModel
import com.welmenia.media.style.api.DefaultApi
import kotlinx.coroutines.flow.catch

/**
 * 图集加载后：阅读数加一，再按互动状态建底栏与阅读数；互动状态取不到时不建
 */
internal suspend fun imageSetDetailInit(activity: AtlasActivity, data: AtlasModel) {
    DefaultApi.addReadCount(activity.jumpId, 30)
    DefaultApi.getInteractionStatus(activity.jumpId).catch { }.collect { activity.buildBottom(data, it) }
}
