/*
 * Opens the login page through TheRouter; the optional block sets Navigator parameters before
 * navigating.
 */
package com.welmenia.media.provider.login

import com.therouter.TheRouter
import com.therouter.router.Navigator

/**
 * moduleName: login
 **/
const val ROUTER_LOGIN: String = "/login/LoginActivity"

inline fun startLogin(block: Navigator.() -> Unit = {}) {
    TheRouter.build(ROUTER_LOGIN)
        .apply(block)
        .navigation()
}
