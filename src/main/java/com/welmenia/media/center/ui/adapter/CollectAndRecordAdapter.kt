/*
 * Shows a list of DataListModel items in one RecyclerView, drawing each row with one of seven item
 * providers registered on a BaseProviderMultiAdapter. The constructor's type picks the row kind in
 * getItemType. For type 1 the kind also depends on whether each item has images. The library then
 * calls the matching provider's convert to bind the row's view binding, and its onClick when the
 * row is tapped. All providers send the same jump fields to startDetails, so they differ only in
 * layout and in which fields they show.
 */
package com.welmenia.media.center.ui.adapter

import android.view.View

import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterItemWaterFallBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.databinding.AppCommonItem1Other2Binding
import com.welmenia.media.style.databinding.AppCommonItem6Binding
import com.welmenia.media.style.databinding.ItemVideoStaggerBinding
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.formatNumberFormVideo
import com.welmenia.media.style.extensions.formatRead
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.extensions.viewVideoLeading
import com.welmenia.media.style.model.DataListModel

/**
 * The type is fixed for the adapter's lifetime, so every row uses the same provider, except under
 * type 1, which mixes text and image-text rows. Values other than 1, 2, 3, 32, 33 and 34 fall back
 * to the image-text row.
 */
class CollectAndRecordAdapter(val type: Int) : BaseProviderMultiAdapter<DataListModel>() {
    /**
     * These are the view-type ids the library uses to find a provider. They must stay distinct,
     * and they are not the same numbers as the adapter type values that select them.
     */
    companion object {
        const val NEWS_IMAGE_TEXT = 1
        const val NEWS_TEXT = 2
        const val VIDEO = 3
        const val LIVE = 4
        const val MUSIC = 5
        const val RADIO = 6
        const val ALBUM = 7
    }

    /**
     * Each provider is registered under the id that getItemType returns. A returned id with no
     * registered provider would have no layout to inflate. The video layout comes from the style
     * module's resources, while the others come from this module's R.
     */
    init {
        addItemProvider(VideoProvider(VIDEO, com.welmenia.media.style.R.layout.item_video_stagger))
        addItemProvider(NewsImageTextProvider(NEWS_IMAGE_TEXT, R.layout.app_common_item_1))
        addItemProvider(LiveProvider(LIVE, R.layout.app_common_item_6))
        addItemProvider(NewsTextProvider(NEWS_TEXT, R.layout.app_common_item_1_other2))
        //音频
        addItemProvider(MusicProvider(MUSIC, R.layout.center_item_water_fall))
        //广播
        addItemProvider(RadioProvider(RADIO, R.layout.center_item_water_fall))
        //专辑
        addItemProvider(AlbumProvider(ALBUM, R.layout.center_item_water_fall))
    }

    /**
     * Maps the adapter type to a provider id, not the item's own kind. For example, type 1 with
     * images empty or null gives NEWS_TEXT (2), type 1 with one image gives NEWS_IMAGE_TEXT (1),
     * type 2 gives VIDEO (3), type 32 gives MUSIC (5), and type 5 gives NEWS_IMAGE_TEXT.
     */
    override fun getItemType(data: List<DataListModel>, position: Int): Int {
        // getOrNull turns an out-of-range position into null, and a null item counts as having no
        // images, so type 1 then yields NEWS_TEXT.
        val item = data.getOrNull(position)
        return when (type) {
            1 -> {
                if (item?.images.isNullOrEmpty()) {
                    NEWS_TEXT
                } else NEWS_IMAGE_TEXT
            }

            2 -> VIDEO
            3 -> LIVE
            32 -> MUSIC
            33 -> RADIO
            34 -> ALBUM
            else -> NEWS_IMAGE_TEXT
        }
    }

    inner class NewsTextProvider(private val id: Int, private val layoutId: Int) :
        BaseItemProvider<DataListModel>() {

        override fun getItemViewType(): Int {
            return id
        }

        override fun getLayoutId(): Int {
            return layoutId
        }

        /**
         * Visibility is set on every bind, so a recycled view does not keep the state left by the
         * previous item. The time is hidden when publishTime is null or empty, and the read count
         * is always shown.
         */
        override fun convert(helper: BaseViewHolder, data: DataListModel) {
            val binding = AppCommonItem1Other2Binding.bind(helper.itemView)
            binding.apply {
                itemInclude.apply {
                    tvTime.text = data.publishTime.formatTime()
                    tvTime.isVisible =
                        data.publishTime.isNullOrEmpty().not()
                    tvRead.text = data.pageViewsCount.formatRead()
                    tvRead.visibility = View.VISIBLE
                }
                // The block fills the leading image, title and duration text. Whether it runs is
                // left to viewVideoLeading, judged from videoDuration, so the title is set only
                // through this block.
                videoLeadingRoot.viewVideoLeading(data.videoDuration) {
                    tvVideoLeading.loadImage(data.minImageUrl)
                    tvTitle.text = data.title
                    // A null duration gives null text instead of calling formatVideoTime.
                    tvVideoTime.text = data.videoDuration?.formatVideoTime()
                }
            }
        }

        /**
         * Every provider handles taps the same way, passing the item's jump type, content type,
         * id, url and title to startDetails.
         */
        override fun onClick(
            helper: BaseViewHolder,
            view: View,
            data: DataListModel,
            position: Int
        ) {
            context.startDetails(
                data.jumpType,
                data.jumpContentType,
                data.jumpId,
                data.jumpUrl,
                data.title
            )
        }
    }

    inner class VideoProvider(private val id: Int, private val layoutId: Int) :
        BaseItemProvider<DataListModel>() {

        override fun getItemViewType(): Int {
            return id
        }

        override fun getLayoutId(): Int {
            return layoutId
        }

        /**
         * Fills a staggered video card with cover, title, author and view count. It uses the 3:4
         * placeholder both while loading and on error.
         */
        override fun convert(helper: BaseViewHolder, data: DataListModel) {
            val binding = ItemVideoStaggerBinding.bind(helper.itemView)

            binding.ivPic.loadImage(
                data.minImageUrl,
                R.mipmap.pic_placeholder_3_4,
                R.mipmap.pic_placeholder_3_4
            )
            // The top badge is always hidden for video rows, even on a recycled view that showed
            // it.
            binding.tvTop.isVisible = false
            binding.tvContent.text = data.title
            binding.tvName.text = data.author
            // Only a commonThumbDisplayMode of exactly 2 selects ratio type 3. Any other value,
            // including null, selects ratio type 2.
            if (data.commonThumbDisplayMode == 2) {
                binding.ivPic.setRatioType(3)
            } else
                binding.ivPic.setRatioType(2)
            binding.tvDoup.text = data.pageViewsCount.formatNumberFormVideo()
        }

        override fun onClick(
            helper: BaseViewHolder,
            view: View,
            data: DataListModel,
            position: Int
        ) {
            context.startDetails(
                data.jumpType,
                data.jumpContentType,
                data.jumpId,
                data.jumpUrl,
                data.title
            )
        }
    }

    //图文
    inner class NewsImageTextProvider(private val id: Int, private val layoutId: Int) :
        BaseItemProvider<DataListModel>() {

        override fun getItemViewType(): Int {
            return id
        }

        override fun getLayoutId(): Int {
            return layoutId
        }

        /**
         * Binds the image-text row: time and read count as in the text row, then title, a 3:2
         * cover, a duration badge and the hot indicator.
         */
        override fun convert(helper: BaseViewHolder, data: DataListModel) {
            val binding = AppCommonItem1Binding.bind(helper.itemView)
            binding.apply {
                itemInclude.apply {
                    tvTime.text = data.publishTime.formatTime()
                    tvTime.isVisible = data.publishTime.isNullOrEmpty().not()
                    tvRead.text = data.pageViewsCount.formatRead()
                    tvRead.visibility = View.VISIBLE
                }
                tvNewsTitle.text = data.title
                ivNews.loadImage(
                    data.minImageUrl, R.mipmap.pic_placeholder_3_2, R.mipmap.pic_placeholder_3_2
                )
                // The duration badge's visibility comes from isViewVideoTime, while the next line
                // sets its text either way.
                binding.reType.isVisible = data.videoDuration.isViewVideoTime()
                binding.ivVideo.text = data.videoDuration.formatVideoTime()
                // The same helper is called from the live row with true as the last argument. Here
                // it receives false.
                hotRoot.viewHot(
                    data.liveStatus,
                    data.hotCount,
                    false
                )
            }
        }

        override fun onClick(
            helper: BaseViewHolder,
            view: View,
            data: DataListModel,
            position: Int
        ) {
            context.startDetails(
                data.jumpType,
                data.jumpContentType,
                data.jumpId,
                data.jumpUrl,
                data.title
            )
        }
    }

    //直播
    inner class LiveProvider(private val id: Int, private val layoutId: Int) :
        BaseItemProvider<DataListModel>() {

        override fun getItemViewType(): Int {
            return id
        }

        override fun getLayoutId(): Int {
            return layoutId
        }

        /**
         * Unlike the news rows, the time and author are forced visible. A null publishTime
         * therefore leaves a visible but empty time field instead of hiding it.
         */
        override fun convert(helper: BaseViewHolder, data: DataListModel) {
            val binding = AppCommonItem6Binding.bind(helper.itemView)
            binding.apply {
                tvNewsTitle.text = data.title
                itemInclude.apply {
                    tvTime.text = data.publishTime?.formatTime()
                    tvTime.isVisible = true
                    tvAuthor.text = data.author
                    tvAuthor.isVisible = true
                }
                ivNews.loadImage(
                    data.minImageUrl,
                    R.mipmap.pic_placeholder_16_9,
                    R.mipmap.pic_placeholder_16_9
                )
                // Passes true as the last argument, where the image-text row passes false.
                hotRoot.viewHot(data.liveStatus, data.hotCount, true)
            }
        }

        override fun onClick(
            helper: BaseViewHolder,
            view: View,
            data: DataListModel,
            position: Int
        ) {
            context.startDetails(
                data.jumpType,
                data.jumpContentType,
                data.jumpId,
                data.jumpUrl,
                data.title
            )
        }
    }

    //音频
    inner class MusicProvider(private val id: Int, private val layoutId: Int) :
        BaseItemProvider<DataListModel>() {

        override fun getItemViewType(): Int {
            return id
        }

        override fun getLayoutId(): Int {
            return layoutId
        }

        /**
         * Music, radio and album rows share one layout but stay separate providers so each can be
         * chosen by its own id. This one shows likesCount next to a heart icon, where the other
         * two show pageViewsCount next to a view icon.
         */
        override fun convert(helper: BaseViewHolder, data: DataListModel) {
            val binding = CenterItemWaterFallBinding.bind(helper.itemView)
            binding.ivPic.setRatioType(2)
            binding.ivPic.loadImage(
                data.minImageUrl,
                com.welmenia.media.style.R.mipmap.pic_placeholder_3_4,
                com.welmenia.media.style.R.mipmap.pic_placeholder_3_4
            )
            // The rounded background is reapplied on every bind, with a 4f corner radius.
            binding.tvTop.drawableBackground(cornersRadius = CornersRadius(4f))
            // Comparing with true treats a null result from isTop as not pinned, so the badge is
            // hidden.
            binding.tvTop.isVisible = data.isTop() == true
            binding.tvContent.text = data.title
            binding.tvName.text = data.author
            binding.ivDoup.setImageResource(com.welmenia.media.style.R.mipmap.icon_plat_heart_shaped_add_gray_20)
            binding.tvDoup.text = data.likesCount.formatNumberFormVideo()
            // The image frame is always hidden in these three rows. The media icon below is always
            // the audio play icon.
            binding.flImage.isVisible = false
            binding.ivMediaIcon.loadImage(com.welmenia.media.style.R.mipmap.icon_audio_play_in_24)
        }

        override fun onClick(
            helper: BaseViewHolder,
            view: View,
            data: DataListModel,
            position: Int
        ) {
            context.startDetails(
                data.jumpType,
                data.jumpContentType,
                data.jumpId,
                data.jumpUrl,
                data.title
            )
        }
    }

    //广播
    inner class RadioProvider(private val id: Int, private val layoutId: Int) :
        BaseItemProvider<DataListModel>() {

        override fun getItemViewType(): Int {
            return id
        }

        override fun getLayoutId(): Int {
            return layoutId
        }

        /**
         * Binds exactly as the album row does: 3:4 placeholder, pinned badge, title, author, view
         * count with the view icon, hidden image frame and the audio play icon.
         */
        override fun convert(helper: BaseViewHolder, data: DataListModel) {
            val binding = CenterItemWaterFallBinding.bind(helper.itemView)
            binding.ivPic.setRatioType(2)
            binding.ivPic.loadImage(
                data.minImageUrl,
                com.welmenia.media.style.R.mipmap.pic_placeholder_3_4,
                com.welmenia.media.style.R.mipmap.pic_placeholder_3_4
            )
            binding.tvTop.drawableBackground(cornersRadius = CornersRadius(4f))
            binding.tvTop.isVisible = data.isTop() == true
            binding.tvContent.text = data.title
            binding.tvName.text = data.author
            // The view icon is paired with pageViewsCount, in contrast to the heart and likesCount
            // in the music row.
            binding.ivDoup.setImageResource(com.welmenia.media.style.R.mipmap.icon_video_view_grey_20)
            binding.tvDoup.text = data.pageViewsCount.formatNumberFormVideo()
            binding.flImage.isVisible = false
            binding.ivMediaIcon.loadImage(com.welmenia.media.style.R.mipmap.icon_audio_play_in_24)
        }

        override fun onClick(
            helper: BaseViewHolder,
            view: View,
            data: DataListModel,
            position: Int
        ) {
            context.startDetails(
                data.jumpType,
                data.jumpContentType,
                data.jumpId,
                data.jumpUrl,
                data.title
            )
        }


    }

    //专辑
    inner class AlbumProvider(private val id: Int, private val layoutId: Int) :
        BaseItemProvider<DataListModel>() {

        override fun getItemViewType(): Int {
            return id
        }

        override fun getLayoutId(): Int {
            return layoutId
        }

        /**
         * Same binding as the radio row. The two differ only in the provider id they are
         * registered under.
         */
        override fun convert(helper: BaseViewHolder, data: DataListModel) {
            val binding = CenterItemWaterFallBinding.bind(helper.itemView)
            binding.ivPic.setRatioType(2)
            binding.ivPic.loadImage(
                data.minImageUrl,
                com.welmenia.media.style.R.mipmap.pic_placeholder_3_4,
                com.welmenia.media.style.R.mipmap.pic_placeholder_3_4
            )
            binding.tvTop.drawableBackground(cornersRadius = CornersRadius(4f))
            binding.tvTop.isVisible = data.isTop() == true
            binding.tvContent.text = data.title
            binding.tvName.text = data.author
            binding.ivDoup.setImageResource(com.welmenia.media.style.R.mipmap.icon_video_view_grey_20)
            binding.tvDoup.text = data.pageViewsCount.formatNumberFormVideo()
            binding.flImage.isVisible = false
            binding.ivMediaIcon.loadImage(com.welmenia.media.style.R.mipmap.icon_audio_play_in_24)
        }

        /**
         * Opens details exactly as the other providers do, so tapping an album row passes no
         * album-specific data beyond the item's jump fields.
         */
        override fun onClick(
            helper: BaseViewHolder,
            view: View,
            data: DataListModel,
            position: Int
        ) {
            context.startDetails(
                data.jumpType,
                data.jumpContentType,
                data.jumpId,
                data.jumpUrl,
                data.title
            )
        }


    }
}
