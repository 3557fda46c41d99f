/*
 * Each getter reloads the saved UserInfo from MMKVHelper, so reads see the latest save; changes
 * are written back as a whole object through saveUserInfo.
 */
package com.welmenia.media.utils

import com.welmenia.media.model.UserInfo
import com.welmenia.media.model.UserStatusInfo

/**
 * 当前登录用户的存取（存于租户的 MMKV）。有 token 即为已登录
 */
object UserSaved {

    private fun userInfo(): UserInfo? = MMKVHelper.getInstance().getUserInfo()

    /**
     * An empty token counts as logged out, the same as having no saved user.
     */
    fun isLogin(): Boolean = !userInfo()?.token.isNullOrEmpty()

    /** 原始的 token（JWT） */
    fun getOrginToken(): String? = userInfo()?.token

    fun getToken(): String = getOrginToken() ?: ""

    fun getRefreshToken(): String? = userInfo()?.refreshToken

    fun getUserId(): String = userInfo()?.userId ?: ""

    val avatar: String?
        get() = userInfo()?.avatar

    val nickName: String?
        get() = userInfo()?.nickName

    val attribution: String?
        get() = userInfo()?.attribution

    /** 第三方账号的绑定状态 */
    val userStatusInfo: UserStatusInfo?
        get() = userInfo()?.userStatusInfo

    fun saveUserInfo(userInfo: UserInfo?): Boolean = MMKVHelper.getInstance().setUserInfo(userInfo)

    /**
     * 修改已保存的用户并写回；未登录时不写，返回 false
     */
    fun updateUserInfo(block: UserInfo.() -> Unit): Boolean {
        // Without a saved user, block never runs and false is returned.
        val info = userInfo() ?: return false
        info.block()
        // Returns whatever setUserInfo reports for the edited object.
        return saveUserInfo(info)
    }

    /**
     * 记录第三方账号（weixin、weibo、qq）的绑定状态
     */
    fun updateThirdStatus(type: String, isBind: Boolean): Boolean = updateUserInfo {
        // Starts from a default status if none is saved; copy changes only one flag, e.g. weibo
        // leaves weixin and qq as they were.
        val status = userStatusInfo ?: UserStatusInfo()
        userStatusInfo = when (type) {
            "weixin" -> status.copy(weixin = isBind)
            "weibo" -> status.copy(weibo = isBind)
            "qq" -> status.copy(qq = isBind)
            else -> status
        }
    }
}
