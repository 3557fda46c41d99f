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

/**
 * 查看大图：全屏左右翻页，点图片关闭，下方显示“n/m”
 */
class ViewerHelper private constructor(private val urls: List<String>, private val position: Int) {

    class Builder {
        private var urls: List<String> = emptyList()
        private var position = 0

        fun imageUrls2(urls: List<String>) = apply { this.urls = urls }

        fun position(position: Int) = apply { this.position = position }

        fun build() = ViewerHelper(urls, position)
    }

    fun show(activity: Activity, view: View?) {
        if (urls.isEmpty()) return
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val indicator = TextView(activity).apply {
            setTextColor(Color.WHITE)
            textSize = 16f
        }
        val pager = ViewPager2(activity).apply {
            adapter = PhotoAdapter(urls) { dialog.dismiss() }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    indicator.text = "${position + 1}/${urls.size}"
                }
            })
            setCurrentItem(position, false)
        }
        dialog.setContentView(FrameLayout(activity).apply {
            addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(indicator, FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL).apply {
                bottomMargin = (32 * activity.resources.displayMetrics.density).toInt()
            })
        })
        dialog.show()
    }

    private class PhotoAdapter(private val urls: List<String>, private val onTap: () -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
                setOnClickListener { onTap() }
            }
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            (holder.itemView as ImageView).loadImage(urls[position])

        override fun getItemCount() = urls.size
    }
}
