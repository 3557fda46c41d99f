/*
 * Sends a points-earning action to the server as a numeric type plus an optional content id, and
 * shows a toast with the returned point count when it is above zero. Nothing is sent unless a user
 * is logged in and points are turned on in GlobalConfig.
 */
package com.welmenia.media.style.utils

import android.content.Context
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 积分：已登录且开启积分时，阅读、评论、点赞、签到各加一次，得到积分时提示
 */
object IntegralManager {

    private const val TYPE_READ = 1
    private const val TYPE_COMMENT = 2
    private const val TYPE_LIKE = 3
    private const val TYPE_SIGN = 4

    /**
     * MainScope runs on the main dispatcher, and nothing here cancels it, so each request outlives
     * the screen that started it.
     */
    private val scope = MainScope()

    fun addIntegralReadNews(context: Context, contentId: String?) = add(context, TYPE_READ, contentId)

    fun addIntegralComment(context: Context, contentId: String?) = add(context, TYPE_COMMENT, contentId)

    fun addIntegralLike(context: Context, contentId: String?) = add(context, TYPE_LIKE, contentId)

    fun addIntegralSign(context: Context, action: (Int) -> Unit = {}) = add(context, TYPE_SIGN, null, action)

    private fun add(context: Context, type: Int, contentId: String?, action: (Int) -> Unit = {}) {
        // When the call is skipped here, the sign-in callback is not invoked at all.
        if (!UserSaved.isLogin() || !GlobalConfig.isShowIntegral()) return
        scope.launch {
            DefaultApi.service.addIntegral(mapOf("type" to type, "contentId" to contentId))
                .generateBaseDataFlow(false)
                .catch { }
                .collect {
                    // A missing amount counts as 0, which means no toast, but action still
                    // receives 0. Errors are swallowed by the empty catch and never reach action.
                    val points = it.data ?: 0
                    if (points > 0) context.getString(R.string.txt_integral_added, points).toast()
                    action(points)
                }
        }
    }
}
