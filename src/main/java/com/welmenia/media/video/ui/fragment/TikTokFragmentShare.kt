package com.welmenia.media.video.ui.fragment

import android.graphics.Bitmap
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.screenshotToShare
import com.welmenia.media.style.share.shareTiktok
import com.welmenia.media.video.model.VideoDetailModel

/** 分享这条视频 */
internal fun TikTokFragment.showShare(item: VideoDetailModel) =
    requireContext().shareTiktok(item.id, 2, ShareModel(item.shareUrl, item.shareTitle, item.shareImageUrl, item.shareDescription))

/** 分享视频的截图 */
internal fun TikTokFragment.showScreenshot(bitmap: Bitmap) = screenshotToShare(requireActivity(), bitmap)
