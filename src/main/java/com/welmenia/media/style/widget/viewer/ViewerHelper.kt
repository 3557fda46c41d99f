/*
 * A full-screen viewer shown in a Dialog. It plays one video in an EmptyVideoPlayer, or shows
 * images in a ViewPager2 with an n/m counter. Builder collects image urls, the start page, an
 * optional video and the release callback, and build fixes them in a ViewerHelper. On dismiss,
 * onRelease receives the page index (0 for a video) and the view passed to show.
 */
package com.welmenia.media.style.widget.viewer

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer

/**
 * 查看大图：全屏左右翻页，点图片关闭，下方显示“n/m”；或全屏播放一个视频（返回关闭）。
 * 关闭时回调 onRelease（所在页，打开它的 view）
 */
class ViewerHelper private constructor(
    private val urls: List<String>,
    private val position: Int,
    private val video: Pair<String?, String>?,
    private val onRelease: (Int, View?) -> Unit,
) {

    class Builder {
        private var urls: List<String> = emptyList()
        private var position = 0
        private var video: Pair<String?, String>? = null
        /**
         * The default does nothing, so setting onRelease is optional.
         */
        private var onRelease: (Int, View?) -> Unit = { _, _ -> }

        fun imageUrls2(urls: List<String>) = apply { this.urls = urls }

        /** 视频：封面与播放地址 */
        fun videos(thumbUrl: String?, videoUrl: String) = apply { video = thumbUrl to videoUrl }

        fun position(position: Int) = apply { this.position = position }

        fun onRelease(block: (Int, View?) -> Unit) = apply { onRelease = block }

        fun build() = ViewerHelper(urls, position, video, onRelease)
    }

    fun show(activity: Activity, view: View?) = show(activity, position, view)

    /**
     * This position overrides the builder's start page.
     */
    fun show(activity: Activity, position: Int, view: View?) {
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        // When a video is set, video mode is used even if image urls were also given; the images
        // are ignored.
        video?.let { (thumb, url) ->
            val player = EmptyVideoPlayer(activity)
            // Mode 2 makes the common builder crop the cover.
            GSYVideo.initEmptyVideoPlayerWithBuilder(activity, thumb, 2) { setUrl(url) }.build(player)
            dialog.setContentView(player)
            // The player is released on dismiss, so closing the dialog also stops playback.
            dialog.setOnDismissListener { player.release(); onRelease(0, view) }
            dialog.show()
            player.startPlayLogic()
            return
        }
        // An empty list shows nothing, and onRelease is never called.
        if (urls.isEmpty()) return
        val indicator = TextView(activity).apply {
            setTextColor(Color.WHITE)
            textSize = 16f
        }
        val pager = ViewPager2(activity).apply {
            adapter = PhotoAdapter(urls) { dialog.dismiss() }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Pages are 0-based, so the first of 5 shows 1/5.
                    indicator.text = "${position + 1}/${urls.size}"
                }
            })
            // Jumps to the page without animation. ViewPager2 clamps a position outside the list.
            setCurrentItem(position, false)
        }
        dialog.setContentView(FrameLayout(activity).apply {
            addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(indicator, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL).apply {
                // 32dp above the bottom edge; at density 3.0 that is 96px.
                bottomMargin = (32 * activity.resources.displayMetrics.density).toInt()
            })
        })
        // Reports the page showing at close, which can differ from the start page.
        dialog.setOnDismissListener { onRelease(pager.currentItem, view) }
        dialog.show()
    }

    private class PhotoAdapter(private val urls: List<String>, private val onTap: () -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
                // Tapping any image closes the dialog.
                setOnClickListener { onTap() }
            }
        ) {}

        /**
         * The cast holds because every holder is created with an ImageView.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            (holder.itemView as ImageView).loadImage(urls[position])

        override fun getItemCount() = urls.size
    }
}
