package com.welmenia.media.style.ui.popup

import android.content.Context
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.provider.login.startLogin
import com.welmenia.media.utils.UserSaved

fun Context?.withLogin(onSuccess: () -> Unit = {}) {
    // Logged-in users get onSuccess at once; otherwise it runs on the main thread once the one-key
    // login has logged the user in.
    if (UserSaved.isLogin()) onSuccess()
    else if (GlobalConfig.useOneKeyLogin()) {
        JVerificationInterface.clearPreLoginCache()
        // With a null receiver, the application context is used for the check.
        val isCheckVerifyEnable = JVerificationInterface.checkVerifyEnable(this ?: applicationContext())
        val isInitSuccess = JVerificationInterface.isInitSuccess()
        // Falls back to the normal login page when the device cannot verify or the SDK failed to
        // initialise.
        if (!isCheckVerifyEnable || !isInitSuccess) startLogin()
        else FastLoginProvider(this, { runOnUIThread { if (UserSaved.isLogin()) onSuccess() } }, {}, {}, {}).createCustomView().withProtocol()
    } else startLogin()
}
