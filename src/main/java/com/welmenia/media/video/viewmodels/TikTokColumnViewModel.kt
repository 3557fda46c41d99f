/*
 * Delegates to the parent page request with nodeComponentContentId fixed to null.
 */
package com.welmenia.media.video.viewmodels

import com.welmenia.media.video.TikTokState

/**
 * 短视频栏目：第一页，加载更多取 id 之后的视频
 */
class TikTokColumnViewModel : TikTokViewModel() {

    fun getPageData(state: TikTokState, id: String? = null) = getPageData(state, null, id)
}
