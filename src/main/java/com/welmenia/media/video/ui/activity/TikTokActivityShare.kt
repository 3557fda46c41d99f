package com.welmenia.media.video.ui.activity

import android.graphics.Bitmap
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.screenshotToShare
import com.welmenia.media.style.share.shareTiktok
import com.welmenia.media.video.model.VideoDetailModel

/** 分享这条视频 */
internal fun TikTokActivity.showShareDialog(item: VideoDetailModel) =
    shareTiktok(item.id, 2, ShareModel(item.shareUrl, item.shareTitle, item.shareImageUrl, item.shareDescription))

/** 分享视频的截图 */
internal fun TikTokActivity.showScreenshot(bitmap: Bitmap) = screenshotToShare(this, bitmap)
