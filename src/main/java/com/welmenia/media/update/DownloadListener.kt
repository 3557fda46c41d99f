/*
 * Callbacks UpdateAgent makes on the main thread: start, percent progress, then finish.
 */
package com.welmenia.media.update

/**
 * 安装包下载的进度（0–100），在主线程回调
 */
interface DownloadListener {

    fun onStart()

    fun onProgress(progress: Float)

    fun onFinish()
}
