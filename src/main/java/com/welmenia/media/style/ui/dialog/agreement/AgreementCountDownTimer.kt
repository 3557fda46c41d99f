/*
 * Counts down on the agree button of the agreement popup. It only switches the button to its
 * clickable form once time runs out.
 */
package com.welmenia.media.style.ui.dialog.agreement

import android.os.CountDownTimer
import com.lxj.xpopup.core.BasePopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogAgreementBinding
import com.welmenia.media.style.extensions.drawableBackground

/**
 * 同意按钮的倒计时：计时中显示剩余秒数且不可点，结束后可点，点击回调同意并关闭弹窗
 */
class AgreementCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val binding: DialogAgreementBinding,
    private val owner: BasePopupView,
    private val action: (isConfirm: Boolean) -> Unit,
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // Rounds the remaining time up to whole seconds: 4001 ms shows 5s, 4000 ms shows 4s and 1
        // ms shows 1s.
        binding.tvSure.text = "${R.string.str_agreement_ok.toText()}(${(millisUntilFinished + 999) / 1000}s)"
    }

    override fun onFinish() {
        binding.tvSure.text = R.string.str_agreement_ok.toText()
        binding.tvSure.drawableBackground()
        // The click handler is attached only at the end of the countdown. On a tap, action
        // receives true before the owner popup is dismissed.
        binding.tvSure.throttleClick {
            action.invoke(true)
            owner.dismiss()
        }
    }
}
