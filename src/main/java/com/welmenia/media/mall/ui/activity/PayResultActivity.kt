/*
 * Shows the outcome of a payment from two public fields read in onCreate: isSuccess picks the
 * success or failure icon and text, and on success integralTotalPrice is shown followed by the
 * score unit. A six-second CountDownTimer then updates a back-home countdown once a second and
 * opens the main screen when it ends. The back button and onDestroy both cancel that timer, so the
 * main screen is opened once, by whichever comes first: the button or the end of the countdown.
 */
package com.welmenia.media.mall.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallActivityPayResultBinding
import com.welmenia.media.provider.main.startMain
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.utils.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist

@PageTypeWhitelist
@PageWhitelist
class PayResultActivity : BaseActivity(R.layout.mall_activity_pay_result) {

    @JvmField
    var integralTotalPrice: String? = null

    /**
     * Left false, the page shows the failure state.
     */
    @JvmField
    var isSuccess = false

    // Binds to the layout already set as content view by BaseActivity
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        MallActivityPayResultBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    private var mCountDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.btnBack.drawableBackground()
        if (isSuccess) {
            binding.ivIcon.setImageResource(R.mipmap.icon_mall_success_64)
            binding.tvExchange.isVisible = true
            binding.tvExchange.text = "$integralTotalPrice${toText(R.string.mall_score)}"
            binding.tvResult.text = toText(R.string.mall_pay_success)
        } else {
            binding.ivIcon.setImageResource(R.mipmap.icon_mall_fail_64)
            binding.tvExchange.isVisible = false
            binding.tvResult.text = toText(R.string.mall_pay_fail)
        }
        throttleClick(binding.btnBack) {
            // The timer is cancelled first so its onFinish cannot open the main screen a second
            // time after the button already has.
            mCountDownTimer?.cancel()
            startMain { }
        }
        mCountDownTimer = object : CountDownTimer(6000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Adding 1 to the whole seconds left makes the label count 6 down to 1 instead of
                // 5 to 0: with 5,400 ms left it reads 6, and with 400 ms left it reads 1.
                binding.tvBackAppHome.text =
                    (millisUntilFinished / 1000 + 1).toString() + toText(R.string.mall_back_home)
            }

            override fun onFinish() {
                startMain { }
            }
        }
        (mCountDownTimer as CountDownTimer).start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks and onFinish from running after the activity is destroyed.
        mCountDownTimer?.cancel()
    }
}
