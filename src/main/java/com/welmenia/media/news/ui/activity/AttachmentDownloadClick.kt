/*
 * Starts a download of one news attachment when its row is tapped, unless the row already shows
 * the finished icon or the progress bar. The download callbacks switch which of the three row
 * views is visible and set the matching LoadingStatus on the attachment, so the row and the model
 * stay in step.
 */
package com.welmenia.media.news.ui.activity

import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.extensions.toast
import com.welmenia.media.news.databinding.NewsItemAttachmentBinding
import com.welmenia.media.news.model.Attachment
import com.welmenia.media.news.model.LoadingStatus

/**
 * Implementing (View) -> Unit lets an instance be passed wherever a view click lambda is expected.
 */
internal class AttachmentDownloadClick(
    private val binding: NewsItemAttachmentBinding,
    private val activity: NewsDetailActivity,
    private val attachment: Attachment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Ignore clicks while the attachment is already downloaded or downloading
        if (this.binding.ivDownloadFinish.isVisible) return
        // A visible progress bar means a download is running, so a second tap cannot start a
        // duplicate download.
        if (this.binding.pbLoading.isVisible) return

        // If the activity's downloadFile is null, the safe call skips the download and the tap
        // does nothing.
        this.activity.downloadFile?.downloadFile(
            this.attachment.url,
            this.attachment.downLoadFileName
        ) {
            onStart {
                this@AttachmentDownloadClick.binding.ivDownload.isVisible = false
                this@AttachmentDownloadClick.binding.pbLoading.isVisible = true
                this@AttachmentDownloadClick.binding.ivDownloadFinish.isVisible = false

                this@AttachmentDownloadClick.attachment.loadingStatus =
                    LoadingStatus.LOADING
            }

            onProgress {
                LogUtils.dTag("EGG_MAN", "pro = ${it.progress()}")
                // Progress updates are posted to the UI thread before the progress bar is changed.
                this@AttachmentDownloadClick.activity.runOnUiThread {
                    this@AttachmentDownloadClick.binding.pbLoading.setProgress(it.progress())
                }
            }

            onComplete {
                this@AttachmentDownloadClick.binding.ivDownload.isVisible = false
                this@AttachmentDownloadClick.binding.pbLoading.isVisible = false
                this@AttachmentDownloadClick.binding.ivDownloadFinish.isVisible = true

                this@AttachmentDownloadClick.attachment.loadingStatus =
                    LoadingStatus.COMPLETE
            }

            onError { failMsg: String ->
                this@AttachmentDownloadClick.binding.ivDownload.isVisible = true
                this@AttachmentDownloadClick.binding.pbLoading.isVisible = false
                this@AttachmentDownloadClick.binding.ivDownloadFinish.isVisible = false

                this@AttachmentDownloadClick.attachment.loadingStatus = LoadingStatus.NONE

                // Empty failure messages get no toast but are still logged.
                if (failMsg.isNotEmpty()) {
                    toast(failMsg)
                }

                LogUtils.dTag("EGG_MAN", failMsg)
            }
        }
    }
}
