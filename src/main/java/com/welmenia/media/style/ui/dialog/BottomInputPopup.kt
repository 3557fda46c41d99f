/*
 * A bottom-sheet popup for entering a comment, built on XPopup's BottomPopupView. Its onCreate
 * binds the layout named by getImplLayoutId, colours the views for the given ThemeStyle, focuses
 * the input, caps its length and starts the commit button disabled. After that, a TextWatcher
 * keeps the "n/max" counter and the button's enabled state in step with each edit. A commit click
 * passes the caller's action, the binding and this popup to CommitClick.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.R
import com.welmenia.media.style.common.ThemeStyle
import com.welmenia.media.style.databinding.DialogBottomCommentLayoutBinding
import com.welmenia.media.style.extensions.withCommitmentRule

class BottomInputPopup(
    context: Context,
    private val style: ThemeStyle,
    private val maxLength: Int,
    private val action: (() -> Unit, String) -> Unit,
) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_comment_layout
    }

    override fun onCreate() {
        val binding = DialogBottomCommentLayoutBinding.bind(popupImplView)

        // Only LIGHT and DARK restyle the views; any other ThemeStyle keeps the layout's own
        // colours. Only DARK sets a hint colour.
        when (style) {
            ThemeStyle.LIGHT -> {
                binding.rootView.background = R.color.white.toColorDrawable()
                binding.inputRoot.background = R.drawable.rect_comment_input_light_bg.toDrawable()
                binding.input.setTextColor(R.color.black.toColorInt())
                binding.textLength.setTextColor(R.color.app_main_text_color_90.toColorInt())
            }
            ThemeStyle.DARK -> {
                binding.rootView.background = R.color.dark.toColorDrawable()
                binding.inputRoot.background = R.drawable.rect_comment_input_dark_bg.toDrawable()
                binding.input.setTextColor(R.color.white.toColorInt())
                binding.input.setHintTextColor(R.color.lightGray.toColorInt())
                binding.textLength.setTextColor(R.color.darkGray.toColorInt())
            }
            else -> {}
        }

        binding.input.requestFocus()

        // Assigning the array replaces any filters set in the layout. LengthFilter truncates typed
        // or pasted text, so with maxLength 200 a 250-character paste keeps 200 characters and
        // shows "200/200".
        binding.input.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        binding.btnCommit.setTextColor(R.color.text_trans_40.toColorInt())
        BottomInputDialog.setClickEnable(binding.btnCommit, false)
        // This seeds the counter in the same format afterTextChanged uses, so it reads correctly
        // before the first edit.
        binding.textLength.text = "0/$maxLength"
        var contentLength = 0
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as length 0, which shows "0/max" and keeps commit
                // disabled.
                contentLength = s?.length ?: 0
                binding.textLength.text = "$contentLength/$maxLength"
                // Commit is only enabled once at least 3 characters are entered
                BottomInputDialog.setClickEnable(binding.btnCommit,contentLength >= 3)
            }
        })

        // The commit handler gets the popup itself along with the binding, so it can read the
        // input and act on the dialog.
        binding.btnCommit.throttleClick(block = CommitClick(action, binding, this))

        binding.tvRule.withCommitmentRule(false)
    }
}
