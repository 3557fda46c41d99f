/*
 * Turns a content item's jump type and content type into a navigation. One shared set of extras
 * describes the item. A video-ad item goes to the ad player first; otherwise a nested when picks a
 * detail page for each type pair, falling back to the web container when the type is unknown.
 * Detail pages are reached through provider start functions, path routes, or a class name for the
 * service search screen. Pairs that match no branch under the native-page and third-party types
 * open nothing.
 */
package com.welmenia.media.style.common

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.therouter.TheRouter
import com.therouter.router.Navigator
import com.welmenia.media.global.JumpContentType
import com.welmenia.media.provider.mall.startIntegralRecord
import com.welmenia.media.provider.mall.startSignIn
import com.welmenia.media.provider.news.startAtlas
import com.welmenia.media.provider.news.startColumnEject
import com.welmenia.media.provider.news.startHeadLineDetail
import com.welmenia.media.provider.news.startLiveDetail
import com.welmenia.media.provider.news.startMediaPersonal
import com.welmenia.media.provider.news.startNewsDetail
import com.welmenia.media.provider.news.startTopic
import com.welmenia.media.provider.news.startYouZan
import com.welmenia.media.provider.video.ROUTER_VIDEO_AD
import com.welmenia.media.provider.video.ROUTER_VIDEO_DETAIL
import com.welmenia.media.provider.video.ROUTER_VIDEO_DETAIL_TIKTOK

/** 跳转类型：jumpContentType 在哪一组取值里（见 JumpContentType） */
private object JumpType {
    /**
     * These are the values of the type argument; any other value, including null and H5, goes to
     * the web fallback.
     */
    const val COLUMN = "1"
    const val DETAILS = "2"
    const val NATIVE_PAGE = "3"
    const val THIRD_PARTY = "4"
    const val H5 = "5"
}

/**
 * 打开一条内容：type 为跳转类型，param 为内容类型，id 为内容 id，url 为网页地址，name 为标题；
 * 其余为栏目与广告等随内容带给详情页的信息。
 * 本版本没有的页面不跳转（路由没有对应的页面）
 */
fun Context?.startDetails(
    type: String?,
    param: String?,
    id: String?,
    url: String? = null,
    name: String? = null,
    batchCode: String? = null,
    columnId: String? = null,
    columnName: String? = null,
    advertisementType: String? = null,
    isAdvertisement: Boolean? = null,
    mediaUrl: String? = null,
    isTitleVisible: Boolean = false,
    isSingleTikTok: Boolean = false,
) {
    // Built once and applied to every navigator, so all destinations receive the same keys.
    // contentType is param as an Int: for example, "3" gives 3, and null or "abc" gives 0.
    val extras: Navigator.() -> Unit = {
        withString("jumpId", id)
        withString("jumpUrl", url)
        withString("jumpTitle", name)
        withString("batch_code", batchCode)
        withInt("contentType", param?.toIntOrNull() ?: 0)
        withString("columnId", columnId)
        withString("columnName", columnName)
        withString("advertisementType", advertisementType)
        withBoolean("isAdvertisement", isAdvertisement ?: false)
        withString("mediaUrl", mediaUrl)
        withBoolean("isTitleVisible", isTitleVisible)
        withBoolean("isSingleTikTok", isSingleTikTok)
    }
    // Does nothing when url is null or empty, so an unmatched item without a link opens no page.
    val web = { if (!url.isNullOrEmpty()) startContainerActivity(url, name) }
    // isSingleTikTok picks the TikTok-style detail route over the standard one; both receive the
    // shared extras.
    val video = { TheRouter.build(if (isSingleTikTok) ROUTER_VIDEO_DETAIL_TIKTOK else ROUTER_VIDEO_DETAIL).apply(extras).navigation(this) }
    // 视频广告：先播放广告，广告页的按钮再打开这条内容
    if (isAdvertisement == true && !mediaUrl.isNullOrEmpty()) {
        // The ad check comes before the type dispatch, so an ad with a media URL always opens the
        // ad player first. The original type pair travels along as jumpType and jumpContentType.
        TheRouter.build(ROUTER_VIDEO_AD).apply(extras)
            .withString("adUrl", mediaUrl)
            .withString("jumpType", type)
            .withString("jumpContentType", param)
            .navigation(this)
        return
    }
    // Example: type "2" with a param that matches no Details constant falls to web(), which opens
    // url in the container, or nothing if url is empty.
    when (type) {
        JumpType.COLUMN -> when (param) {
            JumpContentType.Column.NEWS -> startNewsDetail(extras)
            JumpContentType.Column.VIDEO -> video()
            JumpContentType.Column.LIVING -> startLiveDetail(extras)
            JumpContentType.Column.NAVIGATION -> startColumnEject(extras)
            // 政务列表：服务分组浏览，选中 id 这一组
            JumpContentType.Column.SERVICE -> ActivityUtils.startActivity(
                Intent().setClassName(AppUtils.getAppPackageName(), "com.welmenia.media.service.ui.activity.ServiceSearchActivity")
                    .putExtra("intent_data", id)
            )
            else -> web()
        }
        JumpType.DETAILS -> when (param) {
            JumpContentType.Details.NEWS -> startNewsDetail(extras)
            JumpContentType.Details.VIDEO -> video()
            JumpContentType.Details.LIVING -> startLiveDetail(extras)
            JumpContentType.Details.ATLAS -> startAtlas(extras)
            JumpContentType.Details.TOPIC -> startTopic(extras)
            JumpContentType.Details.HEADLINES -> startHeadLineDetail(extras)
            JumpContentType.Details.MEDIA -> startMediaPersonal(extras)
            JumpContentType.Details.APPLY -> TheRouter.build("/platform/apply/detail").apply(extras).navigation(this)
            JumpContentType.Details.REPORT -> TheRouter.build("/platform/report/detail").apply(extras).navigation(this)
            JumpContentType.Details.SOCIAL -> TheRouter.build("/platform/social/detail").apply(extras).navigation(this)
            JumpContentType.Details.CONTACT -> TheRouter.build("/server/contact").apply(extras).navigation(this)
            else -> web()
        }
        // A native-page param that matches no branch opens nothing.
        JumpType.NATIVE_PAGE -> when (param) {
            JumpContentType.NativePage.SKIP_SIGN -> startSignIn(extras)
            JumpContentType.NativePage.SKIP_RECORD_OF_SIGN -> startIntegralRecord(extras)
        }
        // Only the YouZan SDK value opens a page; any other third-party param opens nothing.
        JumpType.THIRD_PARTY -> if (param == JumpContentType.ThirdParty.SDK_YOU_ZAN) startYouZan(extras)
        else -> web()
    }
}

/**
 * 同 Context.startDetails；没有 context 时从当前页面打开
 */
@JvmName("startDetailsOf")
fun startDetails(
    context: Context? = null,
    type: String?,
    param: String?,
    contentId: String?,
    jumpUrl: String? = null,
    title: String? = null,
    batchCode: String? = null,
) = context.startDetails(type, param, contentId, jumpUrl, title, batchCode)
