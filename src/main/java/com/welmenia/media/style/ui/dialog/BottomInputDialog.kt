/*
 * Opens a bottom input popup for a comment or a reply, with the popup built inside withLogin's
 * block. Both paths go through show, which gives BottomInputPopup a submit function taking a
 * dismiss function and the typed text. The submit actions get a completion that dismisses the
 * popup first and then runs the caller's action. reply replaces null ids and source name with
 * empty strings.
 */
package com.welmenia.media.style.ui.dialog

import android.view.View
import android.app.Activity
import com.lxj.xpopup.XPopup
import com.welmenia.media.style.common.ThemeStyle
import com.welmenia.media.style.ui.popup.withLogin

/**
 * 底部评论输入框：登录后才打开，发布成功后关闭并回调 action
 */
object BottomInputDialog {

    /**
     * Passed to BottomInputPopup as its input length limit.
     */
    private const val MAX_LENGTH = 200

    fun commentStyleLight(
        activity: Activity,
        contentId: String?,
        sourceName: String,
        contentType: Int,
        action: () -> Unit,
    ) = comment(activity, ThemeStyle.LIGHT, contentId, sourceName, contentType, action)

    fun commentStyleDark(
        activity: Activity,
        contentId: String?,
        sourceName: String,
        contentType: Int,
        action: () -> Unit,
    ) = comment(activity, ThemeStyle.DARK, contentId, sourceName, contentType, action)

    /**
     * 回复一条评论：topId 为所在的评论，parentId 为被回复的评论，feedbackUserId 为其作者
     */
    fun reply(
        activity: Activity,
        contentId: String?,
        sourceName: String?,
        contentType: Int,
        topId: String?,
        parentId: String?,
        feedbackUserId: String?,
        action: () -> Unit,
    ) = show(activity, ThemeStyle.LIGHT) { dismiss, text ->
        ReplySubmitAction(
            text, contentId, sourceName ?: "", contentType,
            topId ?: "", parentId ?: "", feedbackUserId ?: "",
            activity,
        ) { dismiss(); action() }.invoke()
    }

    /** 发布按钮：不可用时半透明且不响应点击 */
    fun setClickEnable(view: View, enable: Boolean) {
        view.isEnabled = enable
        view.alpha = if (enable) 1f else 0.4f
    }

    private fun comment(
        activity: Activity,
        style: ThemeStyle,
        contentId: String?,
        sourceName: String,
        contentType: Int,
        action: () -> Unit,
    ) = show(activity, style) { dismiss, text ->
        CommentSubmitAction(text, contentId, sourceName, contentType, activity) { dismiss(); action() }.invoke()
    }

    /**
     * Every popup is destroyed on dismiss. The keyboard opens at once and the panel moves up above
     * it.
     */
    private fun show(activity: Activity, style: ThemeStyle, submit: (() -> Unit, String) -> Unit) =
        activity.withLogin {
            XPopup.Builder(activity)
                .autoOpenSoftInput(true)
                .moveUpToKeyboard(true)
                .isDestroyOnDismiss(true)
                .asCustom(BottomInputPopup(activity, style, MAX_LENGTH, submit))
                .show()
        }
}
