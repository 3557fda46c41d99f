/*
 * Serves as a click listener. Each click reads the input's current text and passes it to action,
 * along with a lambda that dismisses the popup.
 */
package com.welmenia.media.style.ui.dialog

import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.welmenia.media.style.databinding.DialogBottomCommentLayoutBinding

/**
 * 点“发布”：把输入的文字交给 action，并给它关闭输入框的方法
 */
internal class CommitClick(
    private val action: (() -> Unit, String) -> Unit,
    private val binding: DialogBottomCommentLayoutBinding,
    private val popup: BasePopupView,
) : (View) -> Unit {
    override fun invoke(view: View) {
        action({ popup.dismiss() }, binding.input.text.toString())
    }
}
