/*
 * Closes the wait dialog that is shown before the one-key login page, whether the user cancels,
 * the carrier lookup fails, or the token exchange with the server finishes.
 */
package com.welmenia.media.style.utils

import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * 一键登录的结果处理：登录页打开前显示的等待框在这里关闭
 */
object LoginHelper {

    /** 用户关闭了一键登录页 */
    fun onCancel() = DialogManager.waitDismiss()

    /** 运营商取号失败 */
    fun onFailure() = DialogManager.waitDismiss()

    /**
     * 用运营商给的 loginToken 向服务端换取用户与 token，保存后即为已登录，再取第三方账号的绑定状态；
     * 失败时提示服务端的原因，仍未登录
     */
    suspend fun oneKeyLogin(loginToken: String?) {
        // Only the request sits inside runCatching, so errors thrown while saving the user or
        // fetching bind status are not caught here. On failure the exception message is only
        // logged.
        runCatching {
            DefaultApi.service.oneKeyLogin(mapOf("loginToken" to loginToken)).generateDataFlow().first()
        }.onSuccess { user ->
            UserSaved.saveUserInfo(user)
            DefaultApiRepository.getInstance().getUserStatusInfo()
        }.onFailure { LogUtils.e(it.message) }
        // Runs after either outcome, switched to the main dispatcher so the dialog is touched on
        // the main thread.
        withContext(Dispatchers.Main) { DialogManager.waitDismiss() }
    }
}
