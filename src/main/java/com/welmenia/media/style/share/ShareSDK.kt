/*
 * Shows a bottom list of share targets and passes the chosen ShareSDK platform name to share.
 * share fills a ShareParams, starts the share and reports completion through a ShareCallback.
 * Every public function here ends in thirdShareForId or screenshotAction, and both of those go
 * through sharePanel. List rows map by position onto platforms, and any later row copies the link
 * instead. The share parameters come only from the ShareModel or the bitmap.
 */
package com.welmenia.media.style.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.blankj.utilcode.util.ClipboardUtils
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.R
import com.welmenia.media.style.ui.dialog.DialogManager

/** 分享完成：平台与平台返回的信息 */
typealias ShareCallback = (Platform, HashMap<String, Any>) -> Unit

/**
 * The order must match the first entries of R.array.share_platforms, because panel positions 0, 1
 * and 2 pick these names.
 */
private val platforms = listOf(Wechat.NAME, SinaWeibo.NAME, QQ.NAME)

/**
 * This is the default completion handler: it ignores the platform and the result and only shows a
 * success toast.
 */
private val shareDone: ShareCallback = { _, _ -> R.string.txt_success_share.toast() }

/**
 * 分享一条内容：选平台分享，或复制链接
 */
fun thirdShareForId(
    context: Context,
    contentId: String?,
    model: ShareModel?,
    contentType: Int = 1,
    callback: ShareCallback = shareDone,
) = sharePanel(context, model?.shareUrl) { name ->
    share(name, callback) {
        // The platforms get a web-page card built from these four fields. With a null model, every
        // field is set to null.
        setTitle(model?.shareTitle)
        setText(model?.shareDescription)
        setImageUrl(model?.shareImageUrl)
        setUrl(model?.shareUrl)
        setShareType(Platform.SHARE_WEBPAGE)
    }
}

/** 详情页的分享 */
fun shareContent(
    activity: FragmentActivity,
    contentId: String?,
    contentType: Int,
    model: ShareModel?,
    callback: ShareCallback = shareDone,
) = thirdShareForId(activity, contentId, model, contentType, callback)

/** 视频（竖屏、横屏）的分享，两种写法：shareTiktok(context, ...) 与 context.shareTiktok(...) */
val shareTiktok: Context.(String?, Int, ShareModel?) -> Unit = { contentId, contentType, model ->
    thirdShareForId(this, contentId, model, contentType)
}

/** 同 shareTiktok，分享成功后回调 true */
fun shareTiktok(context: Context, contentId: String?, contentType: Int, model: ShareModel?, callback: (Boolean) -> Unit) =
    thirdShareForId(context, contentId, model, contentType) { _, _ -> callback(true) }

/** 播放器上的分享；action 得到所选平台 */
fun thirdShareVideoForId(
    context: Context,
    contentId: String?,
    model: ShareModel?,
    contentType: Int,
    action: (String) -> Unit,
) = thirdShareForId(context, contentId, model, contentType) { platform, _ -> action(platform.name) }

/** 分享一个网页链接 */
fun shareLink(context: Context, model: ShareModel?, callback: ShareCallback = shareDone) =
    thirdShareForId(context, null, model, callback = callback)

/** 分享网页截图，下方拼上二维码 */
fun FragmentActivity.shareSnapshot(bitmap: Bitmap, qrCode: Bitmap) {
    // The output is as wide as the screenshot and as tall as both images stacked. For example, a
    // 1080x1920 shot with a 300x300 code gives 1080x2220.
    val image = Bitmap.createBitmap(bitmap.width, bitmap.height + qrCode.height, Bitmap.Config.ARGB_8888)
    Canvas(image).apply {
        // The white fill shows beside a narrower QR code and behind any transparent pixels.
        drawColor(Color.WHITE)
        drawBitmap(bitmap, 0f, 0f, null)
        // Centers the code under the screenshot: (1080 - 300) / 2 = 390 px from the left edge.
        drawBitmap(qrCode, (bitmap.width - qrCode.width) / 2f, bitmap.height.toFloat(), null)
    }
    screenshotAction(this, image)
}

/** 分享一张截图 */
fun screenshotAction(activity: FragmentActivity, bitmap: Bitmap?) {
    // A null bitmap opens no panel at all.
    bitmap ?: return
    // A null url trims the panel to the platform rows, so the copy option never appears for
    // screenshots.
    sharePanel(activity, null) { name ->
        share(name, shareDone) {
            setImageData(bitmap)
            setShareType(Platform.SHARE_IMAGE)
        }
    }
}

private fun sharePanel(context: Context, url: String?, onPlatform: (String) -> Unit) {
    val titles = context.resources.getStringArray(R.array.share_platforms)
    // With a null or empty url, the titles are cut to the first three (one per platform).
    // Otherwise every title in the array is shown, including the copy row.
    DialogManager.showBottomDialog(context, if (url.isNullOrEmpty()) titles.take(platforms.size).toTypedArray() else titles) { _, position ->
        if (position < platforms.size) {
            onPlatform(platforms[position])
        } else {
            ClipboardUtils.copyText(url)
            R.string.txt_copy_success.toast()
        }
    }
}

/**
 * The listener is attached before share starts. Only onComplete reaches callback; an error shows a
 * failure toast and a cancel is ignored.
 */
private fun share(name: String, callback: ShareCallback, params: Platform.ShareParams.() -> Unit) {
    ShareSDK.getPlatform(name).apply {
        platformActionListener = object : PlatformActionListener {
            override fun onComplete(platform: Platform, action: Int, res: HashMap<String, Any>) {
                callback(platform, res)
            }

            override fun onError(platform: Platform, action: Int, throwable: Throwable) {
                R.string.txt_failed_share.toast()
            }

            override fun onCancel(platform: Platform, action: Int) {}
        }
        // params runs on a fresh ShareParams, so the caller's block alone decides the content and
        // share type.
        share(Platform.ShareParams().apply(params))
    }
}
