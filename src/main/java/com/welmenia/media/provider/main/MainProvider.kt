package com.welmenia.media.provider.main

import com.therouter.TheRouter
import com.therouter.router.Navigator

const val ROUTER_MAIN: String = "/app/main"
const val ROUTER_SWITCH_TENANT: String = "/app/switchTenant"


/**
 * The block runs on the Navigator before navigation(), so any extras it adds reach the main
 * screen.
 */
inline fun startMain(block: Navigator.() -> Unit) {
    TheRouter.build(ROUTER_MAIN)
        .apply(block)
        .navigation()
}

inline fun startMainIndex(
    jumpId: String?,
    jumpContentType: String?,
    netError: Boolean
) {
    // Always sets "main_index_enable" to true; jumpId and jumpContentType are passed even when
    // null, and netError travels under the "key_event_net_error" key.
    TheRouter.build(ROUTER_MAIN)
        .withBoolean("main_index_enable", true)
        .withString("jumpId", jumpId)
        .withString("jumpContentType", jumpContentType)
        .withBoolean("key_event_net_error", netError)
        .navigation()
}

/**
 * The empty default block allows a bare call with no extras.
 */
inline fun startSwitchTenant(block: Navigator.() -> Unit = {}) {
    TheRouter.build(ROUTER_SWITCH_TENANT)
        .apply(block)
        .navigation()
}
