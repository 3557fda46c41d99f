/*
 * Gives each mall screen a TheRouter path and one inline launcher for it. Each launcher builds a
 * navigator for its path, runs the caller's block on that navigator, then calls navigation().
 * Extras and flags must be set inside the block, because navigation() runs right after the block
 * returns. Earn integral, sign in and integral record have an empty default block, so a bare call
 * opens them with no extras.
 */
package com.welmenia.media.provider.mall

import com.therouter.TheRouter
import com.therouter.router.Navigator

/**
 * moduleName: mall
 **/
const val ROUTER_MALL_MAIN: String = "/mall/main"
/**
 * The type is left out here but is inferred as String, so this path works the same way as the
 * typed ones.
 */
const val ROUTER_MALL_GOODS_DETAIL = "/mall/goodsDetail"

const val ROUTER_MALL_ADDRESS: String = "/mall/address"
const val ROUTER_MALL_ADDRESS_MANAGE: String = "/mall/addressManage"
const val ROUTER_MALL_ORDER_LIST: String = "/mall/orderList"
const val ROUTER_MALL_ORDER_DETAIL: String = "/mall/orderDetail"
const val ROUTER_MALL_EARN_INTEGRAL: String = "/mall/earnIntegral"
const val ROUTER_MALL_SIGN_IN: String = "/mall/signIn"
const val ROUTER_MALL_PAY: String = "/mall/pay"
const val ROUTER_MALL_PAY_RESULT: String = "/mall/payResult"
const val ROUTER_MALL_INTEGRAL_RECORD: String = "/mall/integralRecord"


/**
 * Because the function is inline, the block is inlined at the call site, and a return inside it
 * leaves the caller before navigation() runs.
 */
inline fun startMallMain(block: Navigator.() -> Unit) {
    TheRouter.build(ROUTER_MALL_MAIN)
        .apply(block)
        .navigation()
}
inline fun startMallAddress(block: Navigator.() -> Unit) {
    TheRouter.build(ROUTER_MALL_ADDRESS)
        .apply(block)
        .navigation()
}

inline fun startMallAddressManage(block: Navigator.() -> Unit) {
    TheRouter.build(ROUTER_MALL_ADDRESS_MANAGE)
        .apply(block)
        .navigation()
}

inline fun startOrderList(block: Navigator.() -> Unit) {
    TheRouter.build(ROUTER_MALL_ORDER_LIST)
        .apply(block)
        .navigation()
}

inline fun startMallOrderDetail(block: Navigator.() -> Unit) {
    TheRouter.build(ROUTER_MALL_ORDER_DETAIL)
        .apply(block)
        .navigation()
}

/**
 * With the default empty block the route is opened exactly as registered.
 */
inline fun startEarnIntegral(block: Navigator.() -> Unit = {}) {
    TheRouter.build(ROUTER_MALL_EARN_INTEGRAL)
        .apply(block)
        .navigation()
}

inline fun startGoodsDetail(block: Navigator.() -> Unit) {
    TheRouter.build(ROUTER_MALL_GOODS_DETAIL)
        .apply(block)
        .navigation()
}

inline fun startSignIn(block: Navigator.() -> Unit = {}) {
    TheRouter.build(ROUTER_MALL_SIGN_IN)
        .apply(block)
        .navigation()
}

/**
 * Any payment data has to go into the block, because the launcher itself adds nothing.
 */
inline fun startMallPay(block: Navigator.() -> Unit) {
    TheRouter.build(ROUTER_MALL_PAY)
        .apply(block)
        .navigation()
}

inline fun startMallPayResult(block: Navigator.() -> Unit) {
    TheRouter.build(ROUTER_MALL_PAY_RESULT)
        .apply(block)
        .navigation()
}

inline fun startIntegralRecord(block: Navigator.() -> Unit = {}) {
    TheRouter.build(ROUTER_MALL_INTEGRAL_RECORD)
        .apply(block)
        .navigation()
}
