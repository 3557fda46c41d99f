/*
 * Shows a centered consent popup. A subtitle carries two links that open the privacy protocol and
 * the user agreement pages, and an embedded web view loads the caller's privacy URL under the
 * caller's title. The confirm button starts dimmed with a "(3s)" label and is handed to an
 * AgreementCountDownTimer along with the binding, the popup and the callback. Cancel reports false
 * through the callback and dismisses.
 */
package com.welmenia.media.style.ui.dialog.agreement

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startContainerActivity
import com.welmenia.media.style.databinding.DialogAgreementBinding
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.utils.Protocol
import com.welmenia.media.style.webview.TbsManager

import com.welmenia.media.theme.SkinTheme
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class AgreementPopup(
    private val popupContext: Context,
    private val privacyUrl: String,
    private val privacyName: String,
    private val action: (isConfirm: Boolean) -> Unit
) : CenterPopupView(popupContext) {

    override fun getImplLayoutId(): Int = R.layout.dialog_agreement

    override fun onCreate() {
        val binding = DialogAgreementBinding.bind(popupImplView)
        val spanUtils = SpanUtils()
        // In SpanUtils, setClickSpan styles the segment appended just before it. Here that makes
        // the protocol text and the user-agreement text two separate links in the primary color,
        // with no underline (the false argument).
        val userSpanUtils = spanUtils
            .append(popupContext.getString(R.string.txt_reading_by))
            .append(popupContext.getString(R.string.txt_protocol))
            .setClickSpan(
                SkinTheme.colorPrimary(), false,
                this::openPrivacyProtocol
            )
            .append(popupContext.getString(R.string.txt_and))
            .append(popupContext.getString(R.string.txt_user_agreement))
            .setClickSpan(
                SkinTheme.colorPrimary(), false,
                this::openUserAgreement
            )
            .append(popupContext.getString(R.string.txt_know_detail))
            .create()

        binding.tvSubtitle.text = userSpanUtils
        // Without LinkMovementMethod the click spans would still be drawn, but taps on them would
        // never reach openPrivacyProtocol or openUserAgreement.
        binding.tvSubtitle.movementMethod = LinkMovementMethod.getInstance()

        TbsManager.applySettings(binding.webView)
        binding.webView.webViewClient = WebViewClient()
        // Swallow JS alerts raised by the loaded page
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                // Returning true marks the alert as handled, so no native alert dialog is shown;
                // confirming it lets the page's script go on.
                result?.confirm()
                return true
            }
        }
        binding.webView.loadUrl(privacyUrl)

        binding.tvTitle.text = privacyName

        binding.tvSure.drawableBackground(alpha = 0.37f)
        // The "(3s)" suffix and the 0.37 alpha set the starting look of the button. Both match the
        // 3 * 1000 ms timer created next.
        binding.tvSure.text = "${R.string.str_agreement_ok.toText()}(3s)"

        // The timer runs for 3000 ms and ticks every 1000 ms, so it ticks about three times. It
        // receives the binding, this popup and the caller's action.
        val agreementCountDownTimer = AgreementCountDownTimer(
            millisInFuture = 3 * 1000L,
            countDownInterval = 1000L,
            binding,
            owner = this,
            action = action
        )
        agreementCountDownTimer.start()

        // The callback gets false before the popup is dismissed.
        binding.tvCancel.throttleClick {
            action.invoke(false)
            dismiss()
        }
    }

    private fun openPrivacyProtocol(view: View) {
        // This link opens the privacy page that Protocol returns for TYPE_PRIVACY, not the
        // privacyUrl shown in the web view.
        startContainerActivity(
            Protocol.getUrlByType(Protocol.TYPE_PRIVACY),
            title = R.string.txt_protocol_1.toText()
        )
    }

    private fun openUserAgreement(view: View) {
        startContainerActivity(
            Protocol.getUrlByType(Protocol.TYPE_USER),
            title = R.string.txt_user_agreement_1.toText()
        )
    }
}
