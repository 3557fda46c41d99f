/*
 * Drives a like button with a burst animation and vibration. A tap adds one like and commits it. A
 * long press repeats the animation every DELAY_TIME ms through a self-reposting Handler runnable,
 * and on release it commits the press count as virtualLike. mTimes counts likes in the current
 * press, while localTimes is the running total that is shown and passed to doneAction. Instances
 * share one SuperLikeLayout overlay, found in the activity by id, and listeners exist only after
 * build is called.
 */
package com.welmenia.media.style.widget.superLike

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.tools.ScreenUtils
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.coroutines.onLongClick
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.extensions.formatNumberHandle
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.IntegralManager
import com.sum.slike.SuperLikeLayout

@SuppressLint("CheckResult")
class SuperLike(private val context: FragmentActivity?, private val mClickView: View, private val type: Int, private val isLiked: Boolean?, private val likeCount: Int?, private val imgView: ImageView, private val numTextView: TextView, showLikeText: Boolean = false) {
    /**
     * MAX_LIKE_TIME caps animations per press; DELAY_TIME is the repeat period, so a long press
     * adds about ten likes per second.
     */
    companion object {
        const val MAX_LIKE_TIME = 999
        const val DELAY_TIME = 100L
    }

    private var mTimes = 0
    private val vib = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    /**
     * Passed to vibrate with repeat -1: wait 50 ms, vibrate 50 ms, once.
     */
    private val pattern = longArrayOf(50L, 50L)
    private var mHaveStatusBar = true
    private val mHandler = Handler(context?.mainLooper!!)
    private var yOffset = 0

    var isLongClick = false
    /**
     * Starts from the server count, so the first like on a count of 7 displays 8.
     */
    private var localTimes = likeCount ?: 0
    private var likeLayout: SuperLikeLayout? = null
    private val showLikeText = showLikeText


    init {
        context?.let {
            // Reuses an overlay added by an earlier instance, so repeated construction does not
            // stack layouts.
            it.findViewById<SuperLikeLayout>(R.id.super_like)?.let {
                likeLayout = it
            } ?: let {
                // The new overlay gets the id so the lookup above finds it next time.
                likeLayout = SuperLikeLayout(context)
                likeLayout?.setProvider(thumbUpProvider(context))
                likeLayout?.id = R.id.super_like
                context.addContentView(
                        likeLayout,
                        ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                        )
                )

            }
        }
    }


    fun build(contentId: String?, sourceName: String?, contentType: Int, doneAction: (Int) -> Unit) {
        setNumView(likeCount)
        setImgView(isLiked)
        initClickView(contentId, sourceName, contentType, doneAction)

    }

    private fun initClickView(contentId: String?, sourceName: String?, contentType: Int, doneAction: (Int) -> Unit) {
        mClickView.onClick {
            context.withLogin {
                isLongClick = false
                showSuperLike()
                commit(contentId, sourceName, contentType, null, doneAction)
                // The click runs after the release that cleared the count, so it clears its own.
                mTimes = 0
            }
        }
        // Returning true consumes the long press, so no click follows it, and the release branch
        // below does the commit instead.
        mClickView.onLongClick(returnValue = true) {
            context.withLogin {
                isLongClick = true
                showSuperLike(isRepeat = true)
            }
        }
        // Returns false so the click and long-click handlers still receive the events.
        mClickView.setOnTouchListener { v, event ->
            when {
                event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_OUTSIDE -> {
                    mHandler.removeCallbacks(mRunnable)
                    /*关闭震动*/
                    vib.cancel()
                    // A plain tap leaves isLongClick false, so only long presses commit here; five
                    // repeats commit virtualLike 5.
                    if (mTimes > 0 && isLongClick) {
                        commit(contentId, sourceName, contentType, mTimes, doneAction)
                    }
                    /* 清空本次长按点击的次数*/
                    mTimes = 0
                }
            }
            false
        }
    }

    /*提交后台*/
    private fun commit(contentId: String?, sourceName: String?, contentType: Int, virtualLike: Int? = null, doneAction: (Int) -> Unit) {
        // With a null contentId nothing is sent, yet doneAction still receives localTimes.
        contentId?.let {
            DefaultApiRepository.getInstance().updateLikeStatus(
                context,
                contentId,
                sourceName ?: "",
                contentType,
                false,
                true, virtualLike
            ) { success, model ->
                //满足给用户添加金币
                context?.let { context ->
                    IntegralManager.addIntegralLike(context, contentId)
                }

            }
        }
        doneAction.invoke(localTimes)
    }

    /*更新功能点赞数量*/
    private fun setNumView(num: Int?) {
        val text=num?.toString()?.formatNumberHandle()
        // Falls back to the thumbs-up label or an empty string when there is no count text.
        numTextView.text = if (text.isNullOrEmpty()) (if (showLikeText) context?.getString(R.string.txt_thumbs_up) else "") else text
        numTextView.setTextColor(type.getTextColor(isLiked ?: false))
    }

    /*点赞*/
    private fun setImgView(isLike: Boolean?) {
        imageLoaderOf().loadImage(imgView, type.getDrawableId(isLike ?: false))
    }


    /**
     * Builder-style setter returning this for chaining.
     */
    fun setHaveStatusBar(HaveStatusBar: Boolean): SuperLike {
        mHaveStatusBar = HaveStatusBar
        return this
    }

    /**
     * The value is truncated, so 12.7 becomes a 12 px shift.
     */
    fun setYyOffset(y: Float): SuperLike {
        yOffset = y.toInt()
        return this
    }


    fun showSuperLike(isRepeat: Boolean = false) {
        // mTimes is incremented before the check. After 999 animations, the next call makes it
        // 1000, stops the repeat and returns without drawing.
        if (++mTimes > MAX_LIKE_TIME) {
            mHandler.removeCallbacks(mRunnable)
            return
        }
        setNumView(++localTimes)
        setImgView(true)
        val location = intArrayOf(0, 0)
        mClickView.getLocationInWindow(location)
        //点击View的在x y轴的中心点 ， layout是当前相对与window的布局大小。
        val x = location[0] + mClickView.width / 2
        val y = location[1] + mClickView.height / 2
        var yy = y
        if (mHaveStatusBar) {
            //需要减去状态栏的高度
            yy = y - ScreenUtils.getStatusBarHeight(context)
        }
        //在于 yy 的偏移量，谨慎使用
        yy -= yOffset
        likeLayout?.launch(x, yy, ScreenUtils.getScreenWidth(context))
        vib.vibrate(pattern, -1)
        if (isRepeat) {
            // Only the first long-press call schedules the runnable. The runnable calls
            // showSuperLike without isRepeat, so it never posts twice.
            mHandler.postDelayed(mRunnable, DELAY_TIME)
        }
    }

    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            showSuperLike()
            // Reposts itself until the cap is passed or the release handler removes it.
            if (mTimes <= MAX_LIKE_TIME) mHandler.postDelayed(this, DELAY_TIME)
        }
    }
}
