/*
 * Builds and launches the JVerification one-key login page with custom top and bottom views, then
 * routes its results to the caller's callbacks. Callers chain createCustomView() and then
 * withProtocol(): the first binds the inflated views, and the second fetches the user and privacy
 * protocols before oneKeyLogin configures the UI, requests a token and starts loginAuth. The
 * density-dependent toTop value is shared between the bottom view's margin and the privacy text's
 * vertical offset.
 */
package com.welmenia.media.style.ui.popup

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.PrivacyBean
import com.blankj.utilcode.util.ScreenUtils
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.LoginOneKeyBottomLayoutBinding
import com.welmenia.media.style.databinding.LoginOneKeyTopLayoutBinding
import com.welmenia.media.style.share.thirdLoginWithFast
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.LoginHelper
import com.welmenia.media.style.utils.Protocol
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.PathUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Every callback defaults to a no-op. onSuccess fires after LoginHelper.oneKeyLogin on code 6000,
 * and onFailure on 6001 or 6002. onError fires when a protocol is missing, when the token code is
 * not 2000, or for any other auth code.
 */
class FastLoginProvider(
    val context: Context?,
    private val onSuccess: () -> Unit = {},
    private val onFailure: () -> Unit = {},
    private val onCancel: () -> Unit = {},
    private val onError: () -> Unit = {}
) {
    private val topView = layoutInflater(R.layout.login_one_key_top_layout)
    private val bottomView = layoutInflater(R.layout.login_one_key_bottom_layout)
    private val bindingTop = LoginOneKeyTopLayoutBinding.bind(topView)
    private val bindingBottom = LoginOneKeyBottomLayoutBinding.bind(bottomView)
    // Stays at 370 for any density other than the three matched below.
    private var toTop: Float = 370f

    init {
        val topParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val bottomParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // For example, at 480 dpi toTop becomes 310, so the bottom margin is 310*3+200 = 1130. At
        // an unmatched density it is 370*3+200 = 1310.
        when (ScreenUtils.getScreenDensityDpi()) {
            480 -> toTop = 310f
            440 -> toTop = 330f
            420 -> toTop = 350f
        }
        bottomParams.topMargin = (toTop * 3 + 200).toInt()
        topView.layoutParams = topParams
        bottomView.layoutParams = bottomParams
    }

    // The wait dialog is shown only when context is non-null. Returning this lets the caller chain
    // withProtocol().
    fun createCustomView(): FastLoginProvider {
        context?.apply { DialogManager.wait(this) }

        bindingTop.apply {
            SkinTheme.apply {
                loadLoginLogo(appIconView)
                // The back button closes the auth page, and its dismiss callback runs
                // LoginHelper.onCancel() before the caller's onCancel.
                ivBack.onClick { JVerificationInterface.dismissLoginAuthActivity(true) { _, _ -> LoginHelper.onCancel().also { onCancel() } } }
                root.onClick { }
                rlImg.onClick {}
            }
        }

        bindingBottom.apply {
            thirdLoginWithFast(thirdLogin) {
            }
        }
        return this
    }

    fun withProtocol() {
        // The privacy lookup starts only inside the user callback, so both results are in hand
        // before checking them. If either is null, onError runs and the login page is never
        // configured.
        Protocol.getProtocolUser { user ->
            Protocol.getProtocolPrivacy { privacy ->
                if (user != null && privacy != null) {
                    val privacyUrl = PathUtils.absolutePath(privacy.url)
                    val userUrl = PathUtils.absolutePath(user.url)
                    oneKeyLogin(privacyUrl, userUrl)
                } else onError()
            }
        }
    }

    private fun oneKeyLogin(privacyUrl: String, userUrl: String) {
        // The token result is checked only for onError. loginAuth below still runs without waiting
        // for it.
        JVerificationInterface.getToken(applicationContext(), 3000) { code, _, _ ->
            if (code != 2000) onError()
        }
        val builder = JVerifyUIConfig.Builder().setNumberSize(30).setPrivacyState(false).setNavHidden(true).setPrivacyTextSize(14).setPrivacyCheckboxInCenter(false).setStatusBarTransparent(true).setLogBtnHeight(44).setLogBtnWidth(320)

        builder.setAppPrivacyColor(R.color.app_main_text_color_40.toColorInt(), SkinTheme.colorPrimary())
        builder.setPrivacyNameAndUrlBeanList(mutableListOf(PrivacyBean(R.string.txt_private.toText(), privacyUrl, ","), PrivacyBean(R.string.txt_user.toText(), userUrl, "和")))

        // The privacy text's Y offset reuses toTop, so it moves with the same density rule as the
        // bottom view. The hint toast is passed for taps made while the checkbox is unchecked.
        builder.setUncheckedImgPath("icon_login_unsel_16").setCheckedImgPath("icon_login_sel_16").setPrivacyText("登录即代表您已同意", "").setPrivacyOffsetX(28).setPrivacyTopOffsetY(toTop.toInt()).setPrivacyCheckboxHidden(false).setPrivacyState(false).setPrivacyCheckboxSize(14).enableHintToast(
            true, Toast.makeText(applicationContext(), "您要先同意才能继续使用快捷登录", Toast.LENGTH_SHORT)
        ).addCustomView(topView, false) { _, _ ->
        }.addCustomView(bottomView, false) { _, _ ->
        }
        // The config must be set before loginAuth so the auth page opens with these views and
        // settings.
        JVerificationInterface.setCustomUIWithConfig(builder.build())

        JVerificationInterface.loginAuth(applicationContext(), false, { code, content, _ ->
            when (code) {
                // GlobalScope ties this coroutine to no lifecycle, so onSuccess runs off the
                // caller's thread. withLogin wraps its callback in runOnUIThread for this reason.
                6000 -> GlobalScope.launch {
                    LoginHelper.oneKeyLogin(content)
                    onSuccess()
                }
                6001, 6002 -> {
                    LoginHelper.onFailure()
                    onFailure()
                }

                else -> toast(R.string.str_login_falied).also {
                    onError()
                }
            }
        }, object : AuthPageEventListener() {
            override fun onEvent(cmd: Int, msg: String?) {
            }
        })
    }

}
