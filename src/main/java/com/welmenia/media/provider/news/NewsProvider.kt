/*
 * Gives each news screen a TheRouter path and a launcher that builds a navigator and applies the
 * caller's block. The launchers differ in what happens next. Seven of them call
 * createFragment<Fragment>() and force the result with !!, so they return a Fragment the caller
 * must place itself. If nothing is created for the path, they throw a NullPointerException instead
 * of returning null. The rest call navigation() and return nothing, leaving the router to open the
 * target.
 */
package com.welmenia.media.provider.news

import androidx.fragment.app.Fragment
import com.therouter.TheRouter
import com.therouter.router.Navigator

/**
 * moduleName: news
 **/
const val ROUTER_NEWS_MAIN: String = "/news/main"
const val ROUTER_NEWS_NAVIGATION: String = "/news/navigation"
const val ROUTER_NEWS_DETAIL: String = "/news/detail"
const val ROUTER_NEWS_TOPIC: String = "/news/topic"
/**
 * No launcher below builds this path, so callers must use TheRouter.build with it directly.
 */
const val ROUTER_NEWS_TOPIC_TAB: String = "/news/topic_tab"
const val ROUTER_NEWS_TOPIC_NEW: String = "/news/topic_new"
const val ROUTER_LIVE_DETAIL: String = "/news/live_detail"
const val ROUTER_GRAPHIC_LIVE_DETAIL: String = "/news/graphic_live_detail"
const val ROUTER_NEWS_ATLAS: String = "/news/atlas"
const val ROUTER_NEWS_MORE: String = "/news/more"
const val ROUTER_CHANNEL: String = "/news/channel"
const val ROUTER_JINGANG_MORE: String = "/news/jingangMore"
const val ROUTER_SEARCH: String = "/news/search"
const val ROUTER_HEADLINE_DETAIL: String = "/news/headline"
const val ROUTER_VIDEO_COURSE: String = "/news/course"
const val ROUTER_VIDEO_MEDIA: String = "/news/media"
const val ROUTER_VIDEO_MEDIA_PERSONAL: String = "/news/mediaPersonal"
const val ROUTER_COLUMN_EJECT: String = "/news/columnEject"
const val ROUTER_MAIN_LIST: String = "/news/mainList"
const val ROUTER_OFFICIAL_MORE: String = "/news/officialMore"
const val ROUTER_NEWS_DETAIL_H5: String = "/news/detailH5"
/**
 * This page path and the fragment path below lead to different launchers: startYouZan navigates,
 * while startYouZanFragment returns a Fragment.
 */
const val ROUTER_YOU_ZAN: String = "/news/youZan"
const val ROUTER_FRAGMENT_YOU_ZAN: String = "/news/fragment/youZan"
const val ROUTER_FANS_GROUP: String = "/news/fansgroup"

/**
 * No navigation happens here, so the returned fragment stays unattached until the caller adds it
 * through a FragmentManager or a pager. Arguments set in the block go to the built fragment.
 */
inline fun startNewsMain(block: Navigator.() -> Unit): Fragment =
    TheRouter.build(ROUTER_NEWS_MAIN)
        .apply(block)
        .createFragment<Fragment>()!!

/**
 * Like startNewsMain, this returns a fragment and throws instead of yielding null.
 */
inline fun startNavigation(block: Navigator.() -> Unit): Fragment =
    TheRouter.build(ROUTER_NEWS_NAVIGATION)
        .apply(block)
        .createFragment<Fragment>()!!

/**
 * This is the native detail route, while startNewsDetailH5 opens the separate
 * ROUTER_NEWS_DETAIL_H5 path.
 */
inline fun startNewsDetail(block: Navigator.() -> Unit) {
    TheRouter.build(ROUTER_NEWS_DETAIL)
        .apply(block)
        .navigation()
}

inline fun startTopic(block: Navigator.() -> Unit) {
    TheRouter.build(ROUTER_NEWS_TOPIC)
        .apply(block)
        .navigation()
}

inline fun startTopicNew(block: Navigator.() -> Unit) {
    TheRouter.build(ROUTER_NEWS_TOPIC_NEW)
        .apply(block)
        .navigation()
}

inline fun startLiveDetail(block: Navigator.() -> Unit) {
    TheRouter.build(ROUTER_LIVE_DETAIL)
        .apply(block)
        .navigation()
}

inline fun startGraphicLiveDetail(block: Navigator.() -> Unit) {
    TheRouter.build(ROUTER_GRAPHIC_LIVE_DETAIL)
        .apply(block)
        .navigation()
}

inline fun startAtlas(block: Navigator.() -> Unit) {
    TheRouter.build(ROUTER_NEWS_ATLAS)
        .apply(block)
        .navigation()
}

/**
 * This opens ROUTER_NEWS_MORE, while startOfficialMore opens a separate path.
 */
inline fun startMore(block: Navigator.() -> Unit) {
    TheRouter.build(ROUTER_NEWS_MORE)
        .apply(block)
        .navigation()
}

/**
 * The name differs in case from the constant, but the route it opens is ROUTER_JINGANG_MORE.
 */
inline fun startJinGang(block: Navigator.() -> Unit) {
    TheRouter.build(ROUTER_JINGANG_MORE)
        .apply(block)
        .navigation()
}

/**
 * This returns a channel fragment and throws if creation yields null.
 */
inline fun startChannel(block: Navigator.() -> Unit): Fragment =
    TheRouter.build(ROUTER_CHANNEL)
        .apply(block)
        .createFragment<Fragment>()!!

inline fun startSearch(block: Navigator.() -> Unit) {
    TheRouter.build(ROUTER_SEARCH)
        .apply(block)
        .navigation()
}

inline fun startHeadLineDetail(block: Navigator.() -> Unit) {
    TheRouter.build(ROUTER_HEADLINE_DETAIL)
        .apply(block)
        .navigation()
}

/**
 * This returns a course fragment rather than opening a page.
 */
inline fun startCourse(block: Navigator.() -> Unit): Fragment =
    TheRouter.build(ROUTER_VIDEO_COURSE)
        .apply(block)
        .createFragment<Fragment>()!!

inline fun startMedia(block: Navigator.() -> Unit) {
    TheRouter.build(ROUTER_VIDEO_MEDIA)
        .apply(block)
        .navigation()
}

inline fun startMediaPersonal(block: Navigator.() -> Unit) {
    TheRouter.build(ROUTER_VIDEO_MEDIA_PERSONAL)
        .apply(block)
        .navigation()
}

inline fun startColumnEject(block: Navigator.() -> Unit) {
    TheRouter.build(ROUTER_COLUMN_EJECT)
        .apply(block)
        .navigation()
}

/**
 * This builds from ROUTER_MAIN_LIST, not ROUTER_NEWS_MAIN, so the list fragment and the main
 * fragment are separate routes.
 */
inline fun startNewsList(block: Navigator.() -> Unit): Fragment =
    TheRouter.build(ROUTER_MAIN_LIST)
        .apply(block)
        .createFragment<Fragment>()!!

inline fun startOfficialMore(block: Navigator.() -> Unit) {
    TheRouter.build(ROUTER_OFFICIAL_MORE)
        .apply(block)
        .navigation()
}

inline fun startNewsDetailH5(block: Navigator.() -> Unit) {
    TheRouter.build(ROUTER_NEWS_DETAIL_H5)
        .apply(block)
        .navigation()
}

inline fun startYouZan(block: Navigator.() -> Unit) {
    TheRouter.build(ROUTER_YOU_ZAN)
        .apply(block)
        .navigation()
}

/**
 * This is the fragment form of the page opened by startYouZan, with the same block contract.
 */
inline fun startYouZanFragment(block: Navigator.() -> Unit): Fragment =
    TheRouter.build(ROUTER_FRAGMENT_YOU_ZAN)
        .apply(block)
        .createFragment<Fragment>()!!


/**
 * It goes through the same createFragment-plus-!! path, so a missing fans-group fragment throws at
 * the call site.
 */
inline fun startMediaFansGroup(block: Navigator.() -> Unit): Fragment =
    TheRouter.build(ROUTER_FANS_GROUP)
        .apply(block)
        .createFragment<Fragment>()!!
