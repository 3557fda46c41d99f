/*
 * Route paths of the platform module with a launcher for each. Every launcher builds the TheRouter
 * request, applies the caller's optional block to the Navigator and navigates.
 */
package com.welmenia.media.provider.platform

import com.therouter.TheRouter
import com.therouter.router.Navigator

/**
 * moduleName: platform
 **/
const val ROUTER_PLATFORM_LABEL: String = "/platform/Label"
const val ROUTER_PLATFORM_APPLY_DETAIL: String = "/platform/apply/detail"
const val ROUTER_PLATFORM_MY_APPLY_REPORT: String = "/platform/myApplyReport"

inline fun startPlatformLabel(block: Navigator.() -> Unit = {}) {
    TheRouter.build(ROUTER_PLATFORM_LABEL)
        .apply(block)
        .navigation()
}

inline fun startPlatformApplyDetail(block: Navigator.() -> Unit = {}) {
    TheRouter.build(ROUTER_PLATFORM_APPLY_DETAIL)
        .apply(block)
        .navigation()
}

/** 我的诉求爆料 */
inline fun startMyApplyReport(block: Navigator.() -> Unit = {}) {
    TheRouter.build(ROUTER_PLATFORM_MY_APPLY_REPORT)
        .apply(block)
        .navigation()
}
