/*
 * Stores the collect result reported by the view model on the activity, then passes the bottom
 * bar's collect icon, a JSON asset path and that state to execute.
 */
package com.welmenia.media.news.ui.activity

import com.welmenia.media.news.R
import com.welmenia.media.style.extensions.execute

class CollectStatusCallback(
    private val activity: LivingDetailActivity,
) : (Boolean) -> Unit {

    override fun invoke(isCollect: Boolean) {
        activity.isCollected = isCollect
        execute(
            activity.binding.inBottom.ivCollect,
            "lottie/collect_com.json",
            activity.isCollected,
            R.mipmap.icon_interflow_cllection_black
        )
    }
}
