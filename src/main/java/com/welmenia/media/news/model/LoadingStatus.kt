/*
 * Names the three download states of an attachment; the news detail screen shows the download
 * icon, the progress bar or the finished icon for each state.
 */
package com.welmenia.media.news.model

/**
 * 附件的下载状态
 */
enum class LoadingStatus {
    NONE,
    LOADING,
    COMPLETE
}
