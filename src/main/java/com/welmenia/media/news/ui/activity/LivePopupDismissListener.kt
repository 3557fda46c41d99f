/*
 * Runs when the live popup closes. A non-null collected value is pushed to the bottom bar through
 * CollectStatusCallback, while null leaves the bar alone. A share tap opens sharing only once the
 * popup is already gone.
 */
package com.welmenia.media.news.ui.activity

import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.style.ui.popup.LivePopup

/**
 * “更多”弹窗关闭后：在弹窗里改过收藏的，底栏的收藏跟着改；点了分享的，打开分享
 */
internal class LivePopupDismissListener(
    private val activity: LivingDetailActivity,
    private val liveDetail: LiveDetailModel,
) : (LivePopup) -> Unit {

    override fun invoke(popup: LivePopup) {
        popup.collected?.let { CollectStatusCallback(activity).invoke(it) }
        if (popup.isShareClicked) activity.callShare(liveDetail)
    }
}
