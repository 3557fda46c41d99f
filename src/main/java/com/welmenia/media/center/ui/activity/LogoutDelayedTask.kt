/*
 * Clears the saved user and stored points, then closes the activity, when the returned Runnable
 * runs.
 */
package com.welmenia.media.center.ui.activity

import com.welmenia.media.utils.MMKVHelper
import com.welmenia.media.utils.UserSaved

/**
 * 退出登录的后半段：清除保存的用户与积分，关闭设置页
 */
fun logoutDelayedTask(activity: SettingsActivity) = Runnable {
    UserSaved.saveUserInfo(null)
    MMKVHelper.getInstance().myIntegral = 0
    activity.finish()
}
