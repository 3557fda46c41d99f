/*
 * Small view helpers for item layouts: a selectable Lottie icon, card and pressed backgrounds
 * built on drawableBackground, comment text colors, SpannableTextView link styling and a
 * RecyclerView divider. Colors come from resource ids through toColorInt or from
 * SkinTheme.colorPrimary.
 */
package com.welmenia.media.style.extensions

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.welmenia.media.expandabletextview.SpannableTextView
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.R
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.decoration.ExpectDecoration

/**
 * 选中时播放 assets 里的 lottie 动画（停在最后一帧），未选中时显示 resId 图标
 */
fun LottieAnimationView.execute(resStr: String, isSel: Boolean, @DrawableRes resId: Int) {
    // Stopping any running animation first keeps an earlier play from continuing over the static
    // icon or the newly loaded file.
    cancelAnimation()
    if (isSel) {
        setAnimation(resStr)
        // repeatCount 0 plays the asset once, so it ends on its last frame.
        repeatCount = 0
        playAnimation()
    } else {
        setImageResource(resId)
    }
}

/**
 * The extension above and this function would both compile to a static
 * execute(LottieAnimationView, String, boolean, int) in the same class. The distinct JVM name
 * avoids that clash and gives Java callers executeOn.
 */
@JvmName("executeOn")
fun execute(view: LottieAnimationView, resStr: String, isSel: Boolean, @DrawableRes resId: Int) =
    view.execute(resStr, isSel, resId)

/** 卡片样式（uiStyle 2）的组件：白色圆角卡片，隐藏组件间的分割线 */
fun View.componentDrawCardBg(divider: View) {
    // CornersRadius(8f) sets all four corners to 8. Passing cornersRadius makes drawableBackground
    // skip its height-based radius.
    drawableBackground(color = R.color.white.toColorInt(), cornersRadius = CornersRadius(8f))
    // INVISIBLE hides the divider but, unlike GONE, keeps the space it takes in the layout.
    divider.visibility = View.INVISIBLE
}

/** 主题色按钮，按下时变淡 */
fun View.drawablePressed() {
    drawableBackground()
    // Setting this listener replaces any touch listener set earlier on the view.
    setOnTouchListener { view, event ->
        view.alpha = if (event.action == MotionEvent.ACTION_DOWN) 0.7f else 1f
        // Returning false leaves the event unconsumed, so click handling still runs. Alpha is 0.7
        // only on ACTION_DOWN and 1 for every other action, ACTION_MOVE included.
        false
    }
}

/** 评论输入框的文字颜色：不能评论时变淡 */
fun TextView.isCommentTextColor(canComment: Boolean) =
    setTextColor((if (canComment) R.color.app_main_text_color_60 else R.color.app_main_text_color_20).toColorInt())

/** 评论输入框下的发言规则提示 */
fun TextView.withCommitmentRule(isDark: Boolean) {
    setText(R.string.txt_comment_rule)
    setTextColor((if (isDark) R.color.darkGray else R.color.app_main_text_color_40).toColorInt())
}

/** 展开文字用主题色 */
fun SpannableTextView.spannableViewColor() = setLinkTextColor(SkinTheme.colorPrimary())

/** 点展开文字时不留点击底色 */
fun SpannableTextView.spannableViewClicked() {
    highlightColor = Color.TRANSPARENT
}

/** 列表分割线，可在 block 里设置样式 */
fun RecyclerView.divider(block: ExpectDecoration.() -> Unit) {
    // Each call adds another decoration, so calling it twice on one RecyclerView draws both.
    addItemDecoration(ExpectDecoration(context).apply(block))
}
