/*
 * A bottom action bar for one content item, with a comment input, comment count, like, collect and
 * share controls, drawn in a light or dark theme. The constructor reads the comment-icon and style
 * attributes, paints every view for that theme, wires the click handlers, then shows or hides the
 * comment icon. Callers pass the host activity through setActivity and the content identity
 * through setContent; comment-input and share taps do nothing while the activity is null. The
 * status setters load counts and flags from outside, and the click callbacks then change those
 * values locally without reading them back.
 */
package com.welmenia.media.style.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.activity
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.obtainStyledAttributesTypedArray
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.common.ThemeStyle
import com.welmenia.media.style.databinding.BottomToolLayoutBinding
import com.welmenia.media.style.extensions.execute
import com.welmenia.media.style.extensions.formatNumberHandle
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.thirdShareForId
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.superLike.LikeType
import com.welmenia.media.style.widget.superLike.SuperLike

class BottomToolViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child and no
     * addView call is needed.
     */
    private val binding = BottomToolLayoutBinding.inflate(context.layoutInflater, this, true)

    /**
     * Held apart from the view's context; only the comment-input and share handlers read it.
     */
    private var activity: FragmentActivity? = null

    /**
     * Fixed in init; the comment dialog choice, the comment text colours, the like type and the
     * unselected collect icon all branch on it.
     */
    private var style: ThemeStyle = ThemeStyle.LIGHT
    private var showCommentIcon: Boolean = true

    private var contentId: String? = null
    private var sourceName: String? = null
    /**
     * Passed to the dialogs, SuperLike, the collect call and sharing; only the four-argument
     * setContent moves it off 1.
     */
    private var contentType = 1
    private var likeStatus = false
    private var collectStatus = false
    private var likeCount = 0
    private var commentCount = 0
    /**
     * Raised by one after each successful share; no view in this class displays it.
     */
    private var shareCount = 0
    private var canComment = true

    /**
     * Called on a comment-icon tap; while null the tap does nothing.
     */
    var onComment: (() -> Unit)? = null

    private var shareData: ShareModel? = null

    init {
        style = ThemeStyle.LIGHT
        showCommentIcon = true
        contentType = 1
        canComment = true
        val typedArray = context.obtainStyledAttributesTypedArray(
            attrs, R.styleable.BottomToolViewGroup,
            defStyleAttr
        )
        showCommentIcon = typedArray.getBoolean(R.styleable.BottomToolViewGroup_bt_showCommentIcon,true)
        // A value of 2 selects DARK; any other value, including the default 1 when the attribute
        // is absent, gives LIGHT.
        val styleValue = typedArray.getInt(R.styleable.BottomToolViewGroup_bt_style, 1)
        style = if (styleValue == 2) {
            ThemeStyle.DARK
        } else {
            ThemeStyle.LIGHT
        }
        typedArray.recycle()
        // Runs before applyListener, so the handlers and getCollectIcon see the final style.
        internalStyle(style)
        applyListener()
        isShowComment(showCommentIcon)
    }

    fun setActivity(activity: FragmentActivity) {
        this.activity = activity
    }

    /**
     * Leaves contentType unchanged, so it keeps 1 unless the four-argument overload set it
     * earlier.
     */
    fun setContent(contentId: String?, sourceName: String?, shareData: ShareModel?) {
        this.contentId = contentId
        this.sourceName = sourceName
        this.shareData = shareData
    }

    fun setContent(
        contentId: String?,
        sourceName: String?,
        contentType: Int,
        shareData: ShareModel?,
    ) {
        this.contentId = contentId
        this.sourceName = sourceName
        this.contentType = contentType
        this.shareData = shareData
    }

    /**
     * A collected item shows the orange icon in both themes; an uncollected one falls back to the
     * theme icon from getCollectIcon.
     */
    fun setCollectStatus(isCollect: Boolean) {
        this.collectStatus = isCollect
        val iconRes = if (isCollect) {
            R.mipmap.icon_interflow_cllection_orange_sel
        } else {
            getCollectIcon()
        }
        binding.ivCollect.setImageResource(iconRes)
    }

    fun setLikeStatus(isLike: Boolean, likeNum: Int) {
        this.likeStatus = isLike
        this.likeCount = likeNum

        // A new SuperLike is built on every call around ivLike and tvLikeNum, taking the current
        // like state, count and theme type. It is built with the contentId, sourceName and
        // contentType held at that moment, so setContent should run first.
        SuperLike(
            context.activity as FragmentActivity,
            binding.ivLike,
            if (style == ThemeStyle.DARK) LikeType.NEW_DARK else LikeType.NEW_LIGHT,
            likeStatus,
            likeCount,
            binding.ivLike, binding.tvLikeNum, false
        ).build(
            contentId, sourceName, contentType
        ) {
            //更新点赞信息
            LiveEventBus.get("like_done", EventLikeModel::class.java)
                .post(EventLikeModel(contentId, true, it.toString()))
        }
    }

    fun setShareStatus(shareNum: Int) {
        this.shareCount = shareNum
    }

    /**
     * Only the colour of the input hint changes here; the tap itself is still checked against
     * canComment in applyListener. Example: in LIGHT, allowed gives the 90 text colour and
     * disallowed the 20 one; in DARK the pair is darkGray and color_444444.
     */
    fun setCommentStatus(num: Int, isAllow: Boolean) {
        this.commentCount = num
        this.canComment = isAllow
        binding.tvCommentNum.text = formatNumberHandle(num.toString())
        when (style) {
            ThemeStyle.LIGHT -> {
                val color = if (isAllow) R.color.app_main_text_color_90
                else R.color.app_main_text_color_20
                binding.tvInputComment.setTextColor(color.toColorInt())
            }

            else -> {
                val color = if (isAllow) R.color.darkGray else R.color.color_444444
                binding.tvInputComment.setTextColor(color.toColorInt())
            }
        }
    }

    private fun isShowComment(isShow: Boolean) {

        // GONE rather than INVISIBLE, so the hidden icon and count take no space in the layout.
        binding.ivComment.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.tvCommentNum.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Also stores the style and resets ivCollect to the uncollected icon, so any collect state
     * must be set after this call.
     */
    private fun internalStyle(style: ThemeStyle) {
        this.style = style
        when (style) {
            ThemeStyle.LIGHT -> {
                binding.divider.visibility = View.VISIBLE
                binding.rootView.background = R.color.white.toColorDrawable()
                binding.tvInputComment.background = R.drawable.bg_corner_gray_36.toDrawable()
                binding.tvInputComment.setTextColor(R.color.app_main_text_color_60.toColorInt())
                binding.tvLikeNum.setTextColor(R.color.app_main_text_color_90.toColorInt())
                binding.tvCommentNum.setTextColor(R.color.color_E03131.toColorInt())
                binding.ivCollect.setImageResource(R.mipmap.icon_interflow_cllection_black)
                binding.ivShare.setImageResource(R.mipmap.icon_interflow_share_black)
                binding.ivLike.setImageResource(R.mipmap.icon_interflow_like_black_24)
                binding.ivComment.setImageResource(R.mipmap.icon_interflow_message_black)
            }

            ThemeStyle.DARK -> {
                binding.divider.visibility = View.GONE
                binding.rootView.background = R.color.dark.toColorDrawable()
                binding.tvInputComment.background = R.drawable.bg_corner_dark_gray_36.toDrawable()
                binding.tvInputComment.setTextColor(R.color.darkGray.toColorInt())
                binding.tvLikeNum.setTextColor(R.color.color_E03131.toColorInt())
                binding.tvCommentNum.setTextColor(R.color.color_E03131.toColorInt())
                binding.ivCollect.setImageResource(R.mipmap.icon_interflow_cllection_gray)
                binding.ivShare.setImageResource(R.mipmap.icon_interflow_share_gray)
                binding.ivLike.setImageResource(R.mipmap.icon_interflow_like_gray_24)
                binding.ivComment.setImageResource(R.mipmap.icon_interflow_message_gray)
            }
        }
    }


    private fun applyListener() {

        // The tap runs only when canComment is true and an activity is set; when commenting is not
        // allowed a toast is shown, and with a null activity nothing happens.
        binding.tvInputComment.throttleClick {
            if (canComment)
                activity?.let { activity ->
                    if (style == ThemeStyle.DARK) {
                        // A null sourceName is sent as an empty string.
                        BottomInputDialog.commentStyleDark(
                            activity,
                            contentId,
                            sourceName ?: "",
                            contentType
                        ) {
                            ToastUtils.showShort(R.string.txt_comment_success)
                            // The pre-increment shows the new total, e.g. a count of 9 becomes 10
                            // and "10" is formatted into the label.
                            binding.tvCommentNum.text =
                                formatNumberHandle((++commentCount).toString())
                            IntegralManager.addIntegralComment(activity, contentId)
                        }
                    } else {
                        BottomInputDialog.commentStyleLight(
                            activity,
                            contentId,
                            sourceName ?: "",
                            contentType
                        ) {
                            ToastUtils.showShort(R.string.txt_comment_success)
                            binding.tvCommentNum.text =
                                formatNumberHandle((++commentCount).toString())
                            IntegralManager.addIntegralComment(activity, contentId)
                        }
                    }
                }
            else
                toast(R.string.txt_canot_comment.toText())
        }

        binding.ivComment.throttleClick {
            onComment?.invoke()
        }

        binding.ivCollect.throttleClick {
            // Does nothing while contentId is null or empty.
            if (contentId.isNullOrEmpty().not())
                DefaultApiRepository.getInstance()
                    .updateCollectStatus(
                        context,
                        contentId!!,
                        sourceName!!,
                        contentType,
                        collectStatus
                    ) {
                        collectStatus = it
                        // The new state and the theme's unselected icon are handed to execute for
                        // the icon change.
                        binding.ivCollect.execute(
                            resStr = "lottie/collect_com.json",
                            isSel = it,
                            resId = getCollectIcon()
                        )
                    }
        }

        binding.ivShare.throttleClick {
            // Runs only with an activity set; the success callback ignores both of its arguments.
            activity?.let { activity ->
                thirdShareForId(activity, contentId, shareData, contentType = contentType) { _, _ ->
                    ToastUtils.showLong(R.string.txt_success_share.toText())
                    // Only the local counter changes; no label is updated.
                    shareCount += 1
                }
            }
        }
    }

    @DrawableRes
    private fun getCollectIcon(): Int {
        // The when covers both ThemeStyle values and returns the unselected collect icon for the
        // current theme; setCollectStatus and the collect callback both use it.
        return when (style) {
            ThemeStyle.LIGHT -> R.mipmap.icon_interflow_cllection_black
            ThemeStyle.DARK -> R.mipmap.icon_interflow_cllection_gray

        }
    }

}
