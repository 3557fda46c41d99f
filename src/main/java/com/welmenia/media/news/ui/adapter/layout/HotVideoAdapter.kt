/*
 * Binds one hot-video card per DataListModel, and the adapter-wide styleType drives every choice
 * the card makes. convert re-creates the view binding from the recycled item view and writes the
 * title into both title views. styleType then decides which title shows, the image ratio, the play
 * icons and the placeholder image. The card width comes from the screen width minus a padding that
 * depends on both styleType and the tenant uiStyle read from MMKVTenantOwner.
 */
package com.welmenia.media.news.ui.adapter.layout

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.activity
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.factory.imageloader.withBlur
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItemHotVideoBinding
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.model.DataListModel

/**
 * 热门视频
 * @param styleType 样式类型，5、6 标题显示在图片内部
 */
class HotVideoAdapter constructor(private val styleType: Int) :
    BaseQuickAdapter<DataListModel, BaseViewHolder>(R.layout.app_common_item_hot_video) {

    override fun convert(holder: BaseViewHolder, item: DataListModel) {
        // The binding is re-derived on every bind rather than cached, so each view below has to be
        // set on each call, or a recycled card keeps its old state.
        val binding = AppCommonItemHotVideoBinding.bind(holder.itemView)

        // 标题
        binding.tvNewsTitleBottom.text = item.title
        // 标题-内
        binding.tvNewsTitleInner.text = item.title

        /** 热点标签 */
        when (item.isHot) {
            // Only an isHot of exactly 1 shows the hot badge; any other value hides it.
            1 -> binding.ivHot.isVisible = true
            else -> binding.ivHot.isVisible = false
        }
        // 视频时长
        binding.ivVideo.text = item.videoDuration.formatVideoTime()
        // 播放按钮
        binding.blImagePlay.isVisible = styleType == 6
        // 视频内部标题
        if (styleType == 5 || styleType == 6) {
            // Styles 5 and 6 place the title inside the image: the inner title shows only for a
            // non-empty title, while reType and the bottom title are hidden.
            binding.tvNewsTitleInner.isVisible = !item.title.isNullOrEmpty()
            binding.reType.isVisible = false
            binding.tvNewsTitleBottom.isVisible = false
        } else {
            binding.tvNewsTitleInner.isVisible = false
            binding.reType.isVisible = true
            binding.tvNewsTitleBottom.isVisible = true
        }

        // 比例
        when (styleType) {
            // Styles 1 and 5 use ratio type 2 and show ivPlay; 2, 3 and 6 use ratio type 1 and
            // hide it; 4 uses ratio type 2 and hides it. Any other styleType matches no branch, so
            // ratio and ivPlay stay as the view already had them.
            1, 5 -> {
                binding.ivCover.setRatioType(2)
                binding.ivContent.setRatioType(2)
                binding.ivPlay.isVisible = true
            }

            2, 3, 6 -> {
                binding.ivCover.setRatioType(1)
                binding.ivContent.setRatioType(1)
                binding.ivPlay.isVisible = false
            }

            4 -> {
                binding.ivCover.setRatioType(2)
                binding.ivContent.setRatioType(2)
                binding.ivPlay.isVisible = false
            }
        }

        // 间隔
        val dpPadding = when (styleType) {
            // For styles 1 to 6 the padding is dp2px(26f) when uiStyle is 2 and dp2px(16f)
            // otherwise; unlisted styles use dp2px(18f) instead of 26f for uiStyle 2.
            1, 2, 5, 6 -> when (MMKVTenantOwner.uiStyle) {
                2 -> dp2px(26f)
                else -> dp2px(16f)
            }

            3, 4 -> when (MMKVTenantOwner.uiStyle) {
                2 -> dp2px(26f)
                else -> dp2px(16f)
            }

            else -> when (MMKVTenantOwner.uiStyle) {
                2 -> dp2px(18f)
                else -> dp2px(16f)
            }
        }

        // 单列-宽度
        val singleWidth = when (styleType) {
            // The width is a fraction of (screen width minus padding). For example, a 1080px
            // screen with 40px padding gives 1040*19/43 ≈ 459px here, and 1040*12/41 ≈ 304px for
            // styles 3 and 4; toInt below truncates the result.
            1, 2, 5, 6 -> ((ScreenUtils.getScreenWidth() - dpPadding) * 19 / 43f)
            3, 4 -> ((ScreenUtils.getScreenWidth() - dpPadding) * 12 / 41f)
            else -> ((ScreenUtils.getScreenWidth() - dpPadding) * 19 / 43f)
        }
        binding.rootView.apply {
            val layoutParams = binding.rootView.layoutParams
            layoutParams.width = singleWidth.toInt()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.rootView.layoutParams = layoutParams

            // 右间距
            setPaddingEndCompat(dp2px(7f).toInt())
        }

        // The blur is given the activity window's decor background, which is null when the
        // adapter's context resolves to no activity.
        binding.blurView.withBlur(
            binding.root,
            context.activity?.window?.decorView?.background,
            7f,
            R.color.material_black_1000_alpha_40.toColorInt()
        )

        // 图片
        binding.ivCover.loadImage(
            item.minImageUrl,
            placeholderDrawable = placeHolderImages(styleType),
            errorDrawable = placeHolderImages(styleType)
        )

        binding.ivContent.loadImage(
            item.minImageUrl,
            placeholderDrawable = placeHolderImages(styleType),
            errorDrawable = placeHolderImages(styleType)
        )

    }

    /** 占位图 */
    private fun placeHolderImages(type: Int) = when (type) {
        1, 4, 5 -> R.mipmap.pic_placeholder_3_4
        2, 3, 6 -> R.mipmap.pic_placeholder_16_9
        else -> R.mipmap.pic_placeholder_3_4
    }
}
