/*
 * Fills the router navigator for a user who is not logged in. It sets the fragment type and
 * bundles the platform user id as openId, with "weixin" as openType.
 */
package com.welmenia.media.center.ui.activity

import androidx.core.os.bundleOf
import cn.sharesdk.framework.Platform
import com.therouter.router.Navigator

internal class SettingsActivityWeChatLogin(private val platform: Platform) : (Navigator) -> Unit {

    override fun invoke(navigator: Navigator) {
        navigator.withInt("fragment_type", 2)
        navigator.withBundle(
            "fragment_data",
            bundleOf(
                "openId" to platform.db.userId,
                "openType" to "weixin"
            )
        )
    }
}
