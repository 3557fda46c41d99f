/*
 * Binds a full-width row that plays a landscape video for the component's singleModel, with a
 * share, comment, like and collect bar. In convert, when the tenant UI style is 2, the player is
 * sized to 183dp with 16dp side margins, and the row gets a card background, padding and divider
 * chosen by whether it is first and/or last in its group. The player is then built through
 * GSYVideo, passed to ItemFullVideoHelper bound to the owner's lifecycle, and given a share
 * callback; without news or a hosting activity it is hidden. payloadInteract separately binds the
 * four interaction actions for the same news.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.news.ui.collect
import com.welmenia.media.news.ui.comment
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.ui.like
import com.welmenia.media.news.ui.share
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareTiktok
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.helper.ItemFullVideoHelper
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.style.databinding.ListVideoItemNormalBinding

/**
 * 横屏视频
 * */
class ItemBarVideoProvider(
    private val owner: LifecycleOwner,
    private val columnId: String?,
    private val columnName: String?,
) : BaseComponentItemProvider<ComponentStyleModel, ListVideoItemNormalBinding>() {

    override fun isFullSpanItem() = true

    override fun convert(binding: ListVideoItemNormalBinding, position: Int, item: ComponentStyleModel) {
        // The interaction bar and its collect button are forced visible on every bind, with 16dp
        // start padding on share and 16dp end padding on like.
        binding.mediaInteractRoot.visibility = View.VISIBLE
        binding.mediaInteract.llCollect.visibility = View.VISIBLE
        binding.mediaInteract.llShare.setPaddingStartCompat(16f.dp2px().toInt())
        binding.mediaInteract.llLike.setPaddingEndCompat(16f.dp2px().toInt())
        val news = item.singleModel
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.videoPlayer.run {
                setRadius(4f.dp2px())
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    leftMargin = 16f.dp2px().toInt()
                    rightMargin = 16f.dp2px().toInt()
                    height = 183f.dp2px().toInt()
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    // Assigning the mutated params back to the view is what applies the new size
                    // and margins.
                    layoutParams = this
                }
            }
            binding.root.run {
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    leftMargin = 8f.dp2px().toInt()
                    rightMargin = 8f.dp2px().toInt()
                    topMargin = 0f.dp2px().toInt()
                    // A row counts as first or last when either the news or the component carries
                    // the flag; a null news contributes false.
                    val isFirst = (news?.firstItem ?: false) || item.firstItem
                    val isLast = (news?.lastItem ?: false) || item.lastItem
                    // Four cases. A lone row uses the all-corner card with an 8dp bottom margin
                    // and a hidden divider. A first row uses the top card with a divider 12dp
                    // down. A last row uses the bottom card with an 8dp margin. A middle row uses
                    // the white card with a divider. For example, first=true and last=false gives
                    // the top card, zero bottom padding and a visible divider.
                    if (isFirst && isLast) {
                        binding.componentDivider.visibility = View.INVISIBLE
                        background = R.drawable.bg_corner_card_all_selector.toDrawableNotNull()
                        setPadding(-6f.dp2px().toInt(), 12f.dp2px().toInt(), -6f.dp2px().toInt(), 4f.dp2px().toInt())
                        bottomMargin = 8f.dp2px().toInt()
                    } else if (isFirst) {
                        binding.componentDivider.visibility = View.VISIBLE
                        background = R.drawable.bg_corner_card_top_selector.toDrawableNotNull()
                        setPadding(-6f.dp2px().toInt(), 12f.dp2px().toInt(), -6f.dp2px().toInt(), 0)
                        bottomMargin = 0f.dp2px().toInt()
                        (binding.componentDivider.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 12f.dp2px()
                            .toInt()
                    } else if (isLast) {
                        binding.componentDivider.visibility = View.INVISIBLE
                        background = R.drawable.bg_corner_card_bottom_selector.toDrawableNotNull()
                        setPadding(-6f.dp2px().toInt(), 12f.dp2px().toInt(), -6f.dp2px().toInt(), 4f.dp2px().toInt())
                        bottomMargin = 8f.dp2px().toInt()
                    } else {
                        binding.componentDivider.visibility = View.VISIBLE
                        background = R.drawable.bg_corner_card_all_white_selector.toDrawableNotNull()
                        setPadding(-6f.dp2px().toInt(), 12f.dp2px().toInt(), -6f.dp2px().toInt(), 0)
                        bottomMargin = 0f.dp2px().toInt()
                        (binding.componentDivider.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 12f.dp2px()
                            .toInt()
                    }
                }
            }
        } else {
            // Outside style 2 the divider stays invisible, so it still takes its layout space.
            binding.componentDivider.visibility = View.INVISIBLE
        }
        // The player needs an Activity; if the context is null or cannot be resolved to one, the
        // player is hidden instead.
        val mActivity = context?.getActivity()
        if (news != null && mActivity != null) {
            binding.videoPlayer.visibility = View.VISIBLE
            GSYVideo.initCommonsVideoPlayerWithBuilder(mActivity, news.minImageUrl, news.commonThumbDisplayMode) {
                setUrl(PathUtils.absolutePath(news.mediaUrl))
                setVideoTitle(news.title)
                // jumpId as play tag plus the adapter position as play position mark which list
                // row the playing video belongs to.
                setPlayTag(news.jumpId)
                setPlayPosition(position)
            }.run {
                val newsId = news.jumpId
                val title = news.title
                // The helper gets the news id, title, player view and the built result (this), and
                // follows the owner's lifecycle.
                ItemFullVideoHelper(mActivity, newsId, title, binding.videoPlayer, this).apply {
                    bindLifecycle(owner)
                    initVideoBuilderMode()
                }
                binding.videoPlayer.setShareCallback {
                    // A null jumpId is shared as an empty string, and the share model carries the
                    // news share URL, title, image and description.
                    context!!.shareTiktok(
                        newsId ?: "", 2, ShareModel(
                            news.shareUrl,
                            news.shareTitle,
                            news.shareImageUrl,
                            news.shareDescription,
                        )
                    )
                }
            }
        } else {
            binding.videoPlayer.visibility = View.GONE
        }
    }

    /**
     * Does nothing when the component has no single news.
     */
    override fun payloadInteract(binding: ListVideoItemNormalBinding, position: Int, item: ComponentStyleModel) {
        val news = item.singleModel
        if (news != null) {
            val context = context!!
            binding.mediaInteract.share(context, news, 2)
            // A comment click calls news.intro with this provider's columnId and columnName.
            binding.mediaInteract.comment(news) {
                news.intro(
                    context,
                    columnId,
                    columnName,
                )
            }
            binding.mediaInteract.like(context, news, 2)
            binding.mediaInteract.collect(news, 2)
        }
    }
}
