/*
 * Route keys of the video module, which are page class names, and a launcher for the video list.
 */
package com.welmenia.media.provider.video

import com.therouter.TheRouter
import com.therouter.router.Navigator

// 视频模块的页面按类名登记在其路由表中
const val ROUTER_VIDEO_LIST: String = "com.welmenia.media.video.ui.activity.TikTokActivity"
/**
 * Only ROUTER_VIDEO_LIST has a launcher in this file.
 */
const val ROUTER_VIDEO_DETAIL: String = "com.welmenia.media.video.ui.activity.VideoDetailActivity"
const val ROUTER_VIDEO_DETAIL_TIKTOK: String = "com.welmenia.media.video.ui.activity.VideoDetailTikTokActivity"
const val ROUTER_VIDEO_AD: String = "com.welmenia.media.video.ui.activity.VideoAdActivity"
const val ROUTER_VIDEO_COLUMN: String = "com.welmenia.media.video.ui.fragment.TikTokFragment"
const val ROUTER_VIDEO_COMMENTS: String = "com.welmenia.media.video.ui.fragment.VideoCommentsFragment"
const val ROUTER_VIDEO_TIKTOK: String = "com.welmenia.media.video.ui.fragment.VideoTikTokFragment"

/**
 * 短视频列表，从 jumpId 这条视频起（nodeComponentContentId 为所在的组件）
 */
inline fun startVideoList(block: Navigator.() -> Unit) {
    // The block is required and runs on the Navigator before navigation, so it is where the
    // parameters the list needs are set.
    TheRouter.build(ROUTER_VIDEO_LIST)
        .apply(block)
        .navigation()
}
