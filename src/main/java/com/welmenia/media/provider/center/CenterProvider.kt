/*
 * Route paths of the center module and one-line launchers for them. Each launcher builds a
 * TheRouter request for its path, lets the caller's block configure the Navigator, then navigates.
 * The block defaults to doing nothing, so a page can be opened without parameters.
 */
package com.welmenia.media.provider.center

import com.therouter.TheRouter
import com.therouter.router.Navigator
import com.welmenia.media.provider.mall.startIntegralRecord

/**
 * moduleName: center
 **/
const val ROUTER_CENTER_FRAGMENT: String = "/center/CenterFragment"
const val ROUTER_CENTER_SETTING: String = "/center/setting"
const val ROUTER_CENTER_MESSAGE: String = "/center/message"
const val ROUTER_CENTER_APPOINTMENT: String = "/center/appointment"
const val ROUTER_CENTER_COLLECT: String = "/center/collect"
const val ROUTER_CENTER_MY_COMMENTS: String = "/center/myComments"
const val ROUTER_CENTER_HISTORY: String = "/center/history"
const val ROUTER_CENTER_INVITATION_CODE: String = "/center/invitationCode"
const val ROUTER_CENTER_HELP: String = "/center/help"
const val ROUTER_CENTER_HELP_DETAILS: String = "/center/helpDetails"
const val ROUTER_CENTER_USER_FEEDBACK: String = "/center/userfeedback"
const val ROUTER_CENTER_BLOCK: String = "/center/block"
const val ROUTER_CENTER_MY_FOCUS: String = "/center/myFocus"
const val ROUTER_CENTER_CONTAINER: String = "/center/FragmentContainer"

inline fun startCenterSettings(block: Navigator.() -> Unit = {}) = startCenterRoute(ROUTER_CENTER_SETTING, block)

inline fun startCenterMessage(block: Navigator.() -> Unit = {}) = startCenterRoute(ROUTER_CENTER_MESSAGE, block)

inline fun startCenterAppointment(block: Navigator.() -> Unit = {}) = startCenterRoute(ROUTER_CENTER_APPOINTMENT, block)

/**
 * Favorites are opened through the collect path.
 */
inline fun startCenterFavorites(block: Navigator.() -> Unit = {}) = startCenterRoute(ROUTER_CENTER_COLLECT, block)

/**
 * Opens the user's own comments page.
 */
inline fun startCenterComment(block: Navigator.() -> Unit = {}) = startCenterRoute(ROUTER_CENTER_MY_COMMENTS, block)

inline fun startCenterHistory(block: Navigator.() -> Unit = {}) = startCenterRoute(ROUTER_CENTER_HISTORY, block)

inline fun startCenterInvitationCode(block: Navigator.() -> Unit = {}) = startCenterRoute(ROUTER_CENTER_INVITATION_CODE, block)

inline fun startCenterHelp(block: Navigator.() -> Unit = {}) = startCenterRoute(ROUTER_CENTER_HELP, block)

inline fun startHelpDetail(block: Navigator.() -> Unit = {}) = startCenterRoute(ROUTER_CENTER_HELP_DETAILS, block)

inline fun startCenterUserFeedBack(block: Navigator.() -> Unit = {}) = startCenterRoute(ROUTER_CENTER_USER_FEEDBACK, block)

inline fun startCenterBlock(block: Navigator.() -> Unit = {}) = startCenterRoute(ROUTER_CENTER_BLOCK, block)

inline fun startCenterMyFocus(block: Navigator.() -> Unit = {}) = startCenterRoute(ROUTER_CENTER_MY_FOCUS, block)

/** 登录容器页：fragment_type 与 fragment_data 决定其中的页面 */
inline fun startContainer(block: Navigator.() -> Unit = {}) = startCenterRoute(ROUTER_CENTER_CONTAINER, block)

/** 积分：我的积分与积分记录 */
inline fun startCenterIntegral(block: Navigator.() -> Unit = {}) = startIntegralRecord(block)

/**
 * Shared by the launchers in this file except startCenterIntegral. The block runs on the Navigator
 * before navigation(), so any extras set in it travel with the request.
 */
inline fun startCenterRoute(path: String, block: Navigator.() -> Unit) {
    // build creates the request, apply runs block on it and returns the same Navigator, and
    // navigation launches it.
    TheRouter.build(path)
        .apply(block)
        .navigation()
}
