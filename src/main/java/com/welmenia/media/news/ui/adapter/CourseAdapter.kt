/*
 * Binds one DataListModel into an AppCommonItem1Binding row, filling in the title, publish time,
 * view count, thumbnail and a video-duration badge. The title turns the skin's primary color when
 * the item is marked as chosen. When MMKVTenantOwner.uiStyle is 2, the row is also styled as part
 * of a card: horizontal margins, a background and padding that depend on whether it is the last
 * item, and divider visibility and spacing. Any other uiStyle value leaves the layout parameters,
 * background and padding as they are.
 */
package com.welmenia.media.news.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseQuickBindingAdapter
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.formatRead
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.theme.SkinTheme

class CourseAdapter : BaseQuickBindingAdapter<DataListModel, AppCommonItem1Binding>() {
    override fun onBindViewHolder(binding: AppCommonItem1Binding, position: Int, item: DataListModel?) {
        binding.tvNewsTitle.text = item?.title
        binding.itemInclude.tvTime.text = item?.publishTime?.formatTime()
        // Visibility is set on every bind, so a recycled row always shows the time and read count
        // even if something else hid them.
        binding.itemInclude.tvTime.isVisible = true
        binding.itemInclude.tvRead.text = item?.pageViewsCount?.formatRead()
        binding.itemInclude.tvRead.isVisible = true
        // A null item or a null or false isChoose falls through to the normal 90-level text color.
        if (item?.isChoose == true) {
            binding.tvNewsTitle.setTextColor(SkinTheme.colorPrimary())
        } else {
            binding.tvNewsTitle.setTextColor(R.color.app_main_text_color_90.toColorInt())
        }
        when (MMKVTenantOwner.uiStyle) {
            2 -> {
                val layoutParams =
                    binding.root.layoutParams as ViewGroup.MarginLayoutParams
                // 8dp is converted to pixels and truncated to an Int, for example 24px at a
                // density of 3.
                layoutParams.leftMargin = (8f.dp2px()).toInt()
                layoutParams.rightMargin = (8f.dp2px()).toInt()
                if (item?.lastItem == true) {
                    // INVISIBLE still keeps the divider's space in the layout, unlike GONE.
                    binding.componentDivider.visibility = View.INVISIBLE
                    binding.root.background =
                        toDrawableNotNull(R.drawable.bg_corner_card_bottom_selector)
                    // The last row gets negative 6dp horizontal padding and 4dp at both top and
                    // bottom.
                    binding.root.setPadding(
                        -(6f.dp2px().toInt()),
                        (4f.dp2px().toInt()),
                        -(6f.dp2px().toInt()),
                        (4f.dp2px().toInt())
                    )
                } else {
                    binding.componentDivider.visibility = View.VISIBLE
                    binding.root.background =
                        toDrawableNotNull(R.drawable.bg_corner_card_all_white_selector)
                    // A non-last row gets no bottom padding; its divider gets a 12dp top margin
                    // instead.
                    binding.root.setPadding(
                        -(6f.dp2px().toInt()),
                        (4f.dp2px().toInt()),
                        -(6f.dp2px().toInt()), 0
                    )
                    val layoutParams =
                        binding.componentDivider.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = 12f.dp2px().toInt()
                }
            }
        }
        // The same placeholder is used while loading and on failure.
        binding.ivNews.loadImage(
            item?.minImageUrl,
            placeholder = R.mipmap.pic_placeholder_3_2,
            error = R.mipmap.pic_placeholder_3_2
        )
        // A null duration is passed to isViewVideoTime, which decides whether the badge shows.
        binding.reType.isVisible = isViewVideoTime(item?.videoDuration)
        binding.ivVideo.text = item?.videoDuration?.formatVideoTime()
    }

}
