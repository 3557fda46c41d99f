/*
 * Binds like interactions to a view and keeps the liked state, the count and their display in
 * step. A tap updates the state and count through updateUiState, redraws through invalidateView,
 * then commits to the LikeUpdateHelper set by setUpdateHelper when the user is logged in. In
 * continuous mode a long press posts mRunnable on the main-looper handler to add one like every
 * DELAY_TIME ms; the touch listener stops it on release and commits the total once. init already
 * installs the listeners, so initView should supply the state and target views before the first
 * tap.
 */
package com.welmenia.media.style.widget.superLike

import android.content.Context
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.coroutines.onLongClick
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.R
import com.welmenia.media.style.extensions.formatNumberHandle
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.utils.UserSaved

/**
 *@Description:每次回调只处理一次点赞事件
 */
///mIsLiked  is true already liked
class LikeHelper(
    private val context: Context?,
    private val clickView: View,
    window: Window? = null
) {

    /**
     * Null means unknown; both updateUiState and invalidateView treat it as not liked.
     */
    private var mIsLiked: Boolean? = null

    /**
     * Set by a long press and cleared by a tap; the touch listener only commits a repeat count
     * while it is set.
     */
    private var isLongClick: Boolean = false

    /**
     * Ticks of mRunnable in the current press; reset to 0 on every up, cancel or outside event.
     */
    private var mRepeatCount: Int = 0

    /**
     * 点赞个数
     */
    private var mLikeCount: Int? = null

    /**
     * 点赞列表item的类型
     *
     */
    private var mType: Int = 0

    /**
     * While null, likes change only the local display and nothing is committed.
     */
    private var mLPHelper: LikeUpdateHelper? = null
    /**
     * Uses the given window, otherwise the window of the activity behind context.
     */
    private val animationView = LikeAnimationLayout(window ?: context?.getActivity()?.window)

    private var mLikeNumberView: TextView? = null
    private var mLikeView: ImageView? = null
    private var mShowLikeText: Boolean = false
    private var mChangeBGColor: Boolean = false

    /**
     * The !! means a null context throws during construction.
     */
    private val mHandler: Handler = Handler(context?.mainLooper!!)

    /**
     * Each tick adds one like. Holding for 0.35 s runs ticks at 0, 100, 200 and 300 ms, leaving
     * mRepeatCount at 4.
     */
    private val mRunnable = object : Runnable {
        override fun run() {
            updateUiState()
            invalidateView()
            mRepeatCount++
            if (mRepeatCount < MAX_LIKE_TIME) {
                mHandler.postDelayed(this, DELAY_TIME)
            }
        }
    }

    companion object {
        const val DELAY_TIME = 100L
        /**
         * Tick cap per long press; at 100 ms per tick it is reached after about 100 s.
         */
        const val MAX_LIKE_TIME = 999
    }

    init {
        // Runs with canLike true, so taps work before initView; a null count is then treated as 0.
        initEvent()
    }

    /**
     * 点赞列表item的类型
     *
     */
    fun initView(
        type: Int,
        isLiked: Boolean?,
        likeCount: Int?,
        imgView: ImageView?,
        numTextView: TextView?,
        showLikeText: Boolean = false,
        changeBGColor: Boolean? = false
    ) {
        this.mType = type
        this.mIsLiked = isLiked
        mLikeCount = likeCount
        this.mLikeView = imgView
        this.mLikeNumberView = numTextView
        this.mShowLikeText = showLikeText
        // A null flag counts as false.
        this.mChangeBGColor = changeBGColor ?: false
        // Draws the passed state at once, before any interaction.
        invalidateView()
    }

    fun initEvent(canLike: Boolean = true) {

        // Both the global switch and canLike must hold; otherwise the view gets empty handlers
        // through the onClick and onLongClick extensions.
        if (Configuration.instance.globalCanLike() && canLike) {

            clickView.setOnClickListener {
                if (Configuration.instance.logOnLike()) {
                    // The display is updated first, so commit receives the new state and count.
                    updateUiState()
                    invalidateView()
                    isLongClick = false
                    // When not logged in the display still changes, but nothing is committed.
                    if (UserSaved.isLogin()) {
                        if (Configuration.instance.continuousLike()) {
                            mLPHelper?.commit(
                                null,
                                mLikeCount ?: 0,
                                mIsLiked,
                                true,
                                view = clickView
                            )
                        } else {
                            mLPHelper?.commit(
                                null,
                                mLikeCount ?: 0,
                                mIsLiked,
                                false,
                                view = clickView
                            )
                        }
                    }
                } else {
                    // After withLogin finishes, performClick re-enters this listener.
                    context?.getActivity().withLogin { clickView.performClick() }
                }
            }

            clickView.setOnLongClickListener {
                // Outside continuous mode the long press does nothing, but it still returns true
                // and so consumes the event.
                if (Configuration.instance.continuousLike()) {
                    if (Configuration.instance.logOnLike()) {
                        isLongClick = true
                        // The first tick runs on the next loop pass; later ticks repost
                        // themselves.
                        mHandler.post(mRunnable)
                    } else {
                        context?.getActivity().withLogin { invalidateView() }
                    }
                }
                true
            }

            // Returns false, so the view's own click and long-click handling still run.
            clickView.setOnTouchListener { _, event ->
                LogUtils.dTag("EGG_MAN", "action = ${event.action}")

                if (event.action == MotionEvent.ACTION_UP ||
                    event.action == MotionEvent.ACTION_CANCEL ||
                    event.action == MotionEvent.ACTION_OUTSIDE
                ) {
                    //长按释放监听后,取消任务
                    animationView.release()
                    // Removing callbacks is harmless when no long press is running.
                    mHandler.removeCallbacks(mRunnable)

                    //长按点赞,松开监听再进行回调
                    if (isLongClick) {
                        if (mRepeatCount > 0) {
                            if (UserSaved.isLogin() && Configuration.instance.continuousLike()) {
                                // One commit carries the whole press as virtualLike, with isRepeat
                                // left at its default of true.
                                mLPHelper?.commit(
                                    mRepeatCount,
                                    mLikeCount ?: 0,
                                    mIsLiked,
                                    view = clickView
                                )
                            }
                        }
                    }
                    mRepeatCount = 0
                }
                false
            }

        } else {
            clickView.onClick { }
            clickView.onLongClick { }
        }
    }

    fun setUpdateHelper(likeUpdateHelper: LikeUpdateHelper) {
        mLPHelper = likeUpdateHelper
    }

    private fun updateUiState() {
        val isContinuousLike = Configuration.instance.continuousLike()
        // In continuous mode every action counts as a like and never toggles back; otherwise the
        // state flips, and a null state counts as not liked.
        mIsLiked = if (isContinuousLike) {
            true
        } else {
            mIsLiked != true
        }
        // Both liked branches play the animation at getLikeXY and add one. Outside continuous mode
        // a count of 5 goes to 6 on like and back to 5 on unlike. A null count counts as 0, so an
        // unlike from null gives -1.
        if (mIsLiked == true && isContinuousLike) {
            val xy = clickView.getLikeXY()
            animationView.showLike(xy[0], xy[1])
            mLikeCount = (mLikeCount ?: 0) + 1
        } else if (mIsLiked == true) {
            val xy = clickView.getLikeXY()
            animationView.showLike(xy[0], xy[1])
            mLikeCount = (mLikeCount ?: 0) + 1
        } else {
            mLikeCount = (mLikeCount ?: 0) - 1
        }
    }

    private fun invalidateView() {
        // Null when the count is null; then, like an empty result, it falls back to the label or
        // blank text.
        val count = mLikeCount?.toString()?.formatNumberHandle()
        mLikeNumberView?.text =
            if (count.isNullOrEmpty()) {
                if (mShowLikeText) {
                    context?.getString(R.string.txt_thumbs_up)
                } else {
                    ""
                }
            } else {
                count
            }
        // Colour and icon are chosen from the type and the liked state, with null taken as not
        // liked.
        mLikeNumberView?.setTextColor(getTextColor(mType, mIsLiked ?: false))
        mLikeView?.loadImage(getDrawableId(mType, mIsLiked ?: false))

        if (mChangeBGColor) {
            // A rounded shape with a 90 dp radius, filled with one colour when liked and another
            // when not.
            clickView.background = DrawableCreator.Builder()
                .setCornersRadius(dp2px(90f))
                .setSolidColor(if (mIsLiked == true) toColorInt(R.color.color_F23030) else toColorInt(R.color.color_white_19))
                .build()

        }
    }
}
