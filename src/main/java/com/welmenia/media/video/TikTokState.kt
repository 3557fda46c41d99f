/*
 * Tells a first-page load apart from appending the next page.
 */
package com.welmenia.media.video

/**
 * 短视频列表的一次加载：第一页，或加载更多
 */
enum class TikTokState {
    INIT,
    LOADMORE
}
