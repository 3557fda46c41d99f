package com.welmenia.media.video.model

import com.welmenia.media.video.TikTokState

/**
 * 短视频列表加载到的一页：第一页或加载更多，空列表表示没有更多了
 */
data class TikTokPageModel(val state: TikTokState, val list: List<VideoDetailModel>)
