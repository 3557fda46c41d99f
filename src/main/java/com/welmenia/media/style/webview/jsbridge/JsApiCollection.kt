/*
 * Exposes the login state and page closing to page scripts. Registration happens in init, so
 * constructing it with a DWebView is all that is needed.
 */
package com.welmenia.media.style.webview.jsbridge

import android.app.Activity
import android.webkit.JavascriptInterface
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.utils.UserSaved
import org.json.JSONObject

/**
 * 网页常用的 JS API，创建时即注册到 webView
 */
class JsApiCollection(private val activity: Activity, webView: DWebView) {

    init {
        webView.addJsApi(this)
    }

    /** 当前用户：{"isLogin":…,"userId":…,"nickName":…,"avatar":…,"token":…}，未登录时只有 isLogin=false */
    @JavascriptInterface
    fun getUserInfo(args: String?): String = JSONObject().apply {
        put("isLogin", UserSaved.isLogin())
        if (UserSaved.isLogin()) {
            put("userId", UserSaved.getUserId())
            put("nickName", UserSaved.nickName)
            put("avatar", UserSaved.avatar)
            put("token", UserSaved.getToken())
        }
    }.toString()

    /** 关闭当前页面 */
    @JavascriptInterface
    fun closePage(args: String?) {
        // JavaScript interface calls do not arrive on the UI thread, so finish is posted to it.
        activity.runOnUiThread { activity.finish() }
    }
}
