/*
 * Wires each settings row to an action in onCreate. Each bind row reads the saved status at click
 * time to choose between unbinding and authorizing. The labels are first drawn from the status
 * cached in UserSaved. For a logged-in user, the status is then fetched from the server, saved,
 * and the labels are drawn again. The update row and the logout row each start their own request
 * or dialog only when tapped.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivitySettingsBinding
import com.welmenia.media.extensions.longToast
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.share.thirdLoginWithName
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.UpgradeCompat
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 设置：绑定或解绑微信、微博与 QQ（已绑定时点击即解绑，否则先授权再绑定），检查更新，退出登录
 */
class SettingsActivity : BaseActivity(R.layout.center_activity_settings) {

    val binding: CenterActivitySettingsBinding by viewBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.bindWX.throttleClick {
            // The branch is chosen when the row is tapped, so a status refresh after onCreate
            // changes what the next tap does.
            if (UserSaved.userStatusInfo?.weixin == true) SettingsActivityWeChatUnbindClick(this@SettingsActivity).invoke()
            else thirdLoginWithName(Wechat.NAME) { success, platform ->
                platform?.let { SettingsActivityWeChatAuth(this@SettingsActivity).invoke(success, it) }
            }
        }
        binding.bindWB.throttleClick {
            if (UserSaved.userStatusInfo?.weibo == true) WeiboUnbindAction(this@SettingsActivity).invoke()
            else thirdLoginWithName(SinaWeibo.NAME) { success, platform ->
                platform?.let { WeiboBindAction(this@SettingsActivity).invoke(success, it) }
            }
        }
        binding.bindQQ.throttleClick {
            if (UserSaved.userStatusInfo?.qq == true) onBindQqClick()
            else thirdLoginWithName(QQ.NAME) { success, platform -> platform?.let { onBindQqPlatform(success, it) } }
        }
        binding.upgrade.throttleClick {
            lifecycleScope.launch {
                // catch with an empty body ends the flow on error, so a failed check shows
                // nothing.
                DefaultApiRepository.getInstance().getAppUpgrade().catch { }.collect { model ->
                    // 没有新版本，或新版本不是给 Android 的：提示已是最新
                    if (model == null) return@collect R.string.str_upgrade_not_check_info.longToast()
                    // Runs for every non-null model. The download starts only when
                    // isAndroidToUpdate is exactly true, so a null flag skips it.
                    showUpgradeNotCheckedToast(model)
                    if (model.isAndroidToUpdate == true) UpgradeCompat.updateApk(this@SettingsActivity, model)
                }
            }
        }
        // Set once here, so a login state change while this screen is open does not update it.
        binding.logout.isVisible = UserSaved.isLogin()
        binding.logout.throttleClick {
            // Logging out waits for confirmation; LogoutAction is passed to the dialog rather than
            // run here.
            DialogManager.showMessageDialog(this@SettingsActivity, getString(R.string.center_logout_confirm), LogoutAction(this@SettingsActivity))
        }
        // Draws the cached status first, so the labels show before the network reply arrives.
        checkThirdStatus()
        // Guests skip the request. Errors are swallowed, so the cached labels stay as they are.
        if (UserSaved.isLogin()) lifecycleScope.launch {
            DefaultApi.service.getUserStatusInfo().generateDataFlow()
                .catch { }
                .collect { status ->
                    UserSaved.updateUserInfo { userStatusInfo = status }
                    checkThirdStatus()
                }
        }
    }

    /** 按保存的绑定状态显示三个账号 */
    fun checkThirdStatus() {
        val status = UserSaved.userStatusInfo
        // A null status, never fetched, counts as false for all three platforms.
        binding.bindWX.setText(if (status?.weixin == true) R.string.center_bind else R.string.center_unbind)
        binding.bindWB.setText(if (status?.weibo == true) R.string.center_bind else R.string.center_unbind)
        binding.bindQQ.setText(if (status?.qq == true) R.string.center_bind else R.string.center_unbind)
    }
}
