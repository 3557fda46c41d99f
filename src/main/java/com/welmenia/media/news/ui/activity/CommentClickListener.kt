/*
 * Handles taps on the live chat's speak button, implemented as a plain (View) -> Unit function so
 * it can be passed where a click lambda is expected. If commenting is off it only shows a toast.
 * Otherwise, after login, it opens a bottom input popup limited by MAX_LENGTH, which passes the
 * text and the popup's dismiss callback to the activity's view model.
 */
package com.welmenia.media.news.ui.activity

import android.view.View
import com.lxj.xpopup.XPopup
import com.welmenia.media.extensions.toast
import com.welmenia.media.news.R
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.style.common.ThemeStyle
import com.welmenia.media.style.ui.dialog.BottomInputPopup
import com.welmenia.media.style.ui.popup.withLogin

/**
 * 聊天室发言：不能评论时提示；否则登录后打开输入框，发出后关闭
 */
internal class CommentClickListener(
    private val isCanComment: Boolean,
    private val activity: LivingDetailActivity,
    private val liveDetail: LiveDetailModel,
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (!isCanComment) return R.string.txt_canot_comment.toast()
        activity.withLogin {
            XPopup.Builder(activity)
                .autoOpenSoftInput(true)
                .moveUpToKeyboard(true)
                .isDestroyOnDismiss(true)
                .asCustom(BottomInputPopup(activity, ThemeStyle.LIGHT, MAX_LENGTH) { dismiss, text ->
                    activity.viewModel.sendComment(liveDetail.id, text, dismiss)
                })
                .show()
        }
    }

    private companion object {
        const val MAX_LENGTH = 200
    }
}
