/*
 * Asks the activity's view model to update the collect status of a live detail, sending its id,
 * the constant 3, its title, the current isCollected and a CollectStatusCallback.
 */
package com.welmenia.media.news.ui.activity

import com.welmenia.media.news.model.LiveDetailModel

class CollectStatusUpdate(
    private val activity: LivingDetailActivity,
    private val liveDetail: LiveDetailModel,
) {

    suspend fun updateCollect() {
        activity.viewModel.updateCollectStatus(
            liveDetail.id,
            3,
            liveDetail.title,
            activity.isCollected,
            CollectStatusCallback(activity),
        )
    }
}
