/*
 * Connects media in content views to viewers. One helper builds a cover URL from a video URL.
 * Another sets a click listener that opens the tapped nine-grid image in ViewerHelper. A third
 * sets a cover and fullscreen handling on a GSY video player.
 */
package com.welmenia.media.style.extensions

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.model.ViewerPhoto
import com.welmenia.media.ninegridview.NineGridView
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.viewer.ViewerHelper
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

/** 视频的封面：取视频第一帧的截图地址 */
fun String.videoCoverUrl(): String = "$this?x-oss-process=video/snapshot,t_0,f_jpg"

/** 点九宫格的图片时，从这张开始查看大图 */
fun NineGridView.previewModel(activity: Activity, photos: List<ViewerPhoto>?) {
    // Null photos return early and leave any existing click listener in place. Otherwise the URL
    // list is built once and captured by the listener.
    val urls = photos?.map { it.url() } ?: return
    setOnImageClickListener(object : NineGridView.OnImageClickListener {
        override fun onImageClick(position: Int, view: View) {
            // position is the index of the tapped image, so the viewer opens at it, and the tapped
            // view goes to show along with the activity.
            ViewerHelper.Builder().imageUrls2(urls).position(position).build().show(activity, view)
        }
    })
}

/** 内容中的视频：显示封面，全屏按钮全屏播放 */
fun GSYBaseVideoPlayer.previewVideo(activity: Activity, coverUrl: String?, url: String?) {
    // A null or empty url returns before any cover or fullscreen handling is set.
    if (url.isNullOrEmpty()) return
    setThumbImageView(ImageView(activity).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        loadImage(coverUrl)
    })
    // The player is passed to GSYVideo.fullscreen with an empty callback.
    GSYVideo.fullscreen(this) {}
}
