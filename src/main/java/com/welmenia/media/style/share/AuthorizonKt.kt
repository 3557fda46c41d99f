/*
 * Builds the third-party login icon rows shown in a RecyclerView and runs a ShareSDK login for a
 * chosen platform. getLoginItems builds the full list, and two filters split it into the
 * third-party part and the phone-account part. Each thirdLogin variant renders one list through
 * ThirdPartyBuilder and, on a click, rebuilds that list to turn the clicked position back into a
 * SharePlatform. thirdLoginWithName then authorizes the chosen platform and reports success or
 * failure through a callback.
 */
package com.welmenia.media.style.share

import androidx.recyclerview.widget.RecyclerView
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.style.R

/**
 * WeChat is always first and the phone-account entry always last, while Weibo and QQ appear only
 * when GlobalConfig enables them. Example: with only QQ enabled, the list is WeChat, QQ and phone
 * account.
 */
private fun getLoginItems(): List<SharePlatform> {
    return mutableListOf<SharePlatform>().apply {
        //第三方登录 - 微信，必有
        addItem(
            R.mipmap.pic_login_wx,
            R.string.txt_wx.toText(),
            Wechat.NAME
        )
        //第三方登录 - 微博
        if (GlobalConfig.isAuthWeibo()) {
            addItem(
                R.mipmap.pic_login_wb,
                R.string.txt_wb.toText(),
                SinaWeibo.NAME
            )
        }
        //第三方登录 - QQ
        if (GlobalConfig.isAuthQQ()) {
            addItem(
                R.mipmap.pic_login_qq,
                R.string.qq_friends.toText(),
                QQ.NAME
            )
        }
        //其他手机号登录
        addItem(
            R.mipmap.pic_login_phone,
            R.string.other_phone_num.toText(),
            SharePlatformType.SHARE_ACCOUNT
        )
    }
}

/** 只获取第三方登录列表 */
private fun getLoginCommonItems(): List<SharePlatform> {
    // Leaves only WeChat plus any enabled Weibo or QQ entries.
    return getLoginItems().filter { it.type != SharePlatformType.SHARE_ACCOUNT }
}

/** 只获取快捷登录列表 */
private fun getFastLoginItems(): List<SharePlatform> {
    return getLoginItems().filter { it.type == SharePlatformType.SHARE_ACCOUNT }
}

/**
 * Shows only the third-party icons, spaced 60dp apart.
 */
fun thirdLogin(recyclerView: RecyclerView, action: (SharePlatform) -> Unit) {
    //适配器创建
    getLoginCommonItems().map {
        ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
    }.apply {
        ThirdPartyBuilder
            .Builder()
            .add(this)
            .drawablePadding(6f.dp2px().toInt()) //图标文字间距
            .textSize(14) //文字大小
            .spacing(60f.dp2px().toInt()) //图标间距 谨慎修改 建议20-60
            .build()
            .buildInPageRecyclerView(recyclerView) {
                // The list is rebuilt at click time, so the position matches the shown item only
                // while the GlobalConfig flags are unchanged since rendering.
                action.invoke(getLoginCommonItems()[it])
            }
    }
}

/**
 * Shows every login entry, including the phone account, at the tighter 5dp spacing.
 */
fun thirdLoginWithPhone(recyclerView: RecyclerView, action: (SharePlatform) -> Unit) {
    //适配器创建
    getLoginItems().map {
        ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
    }.apply {
        ThirdPartyBuilder
            .Builder()
            .add(this)
            .drawablePadding(6f.dp2px().toInt()) //图标文字间距
            .textSize(14) //文字大小
            .spacing(5f.dp2px().toInt()) //图标间距 谨慎修改 建议20-60
            .build()
            .buildInPageRecyclerView(recyclerView) {
                action.invoke(getLoginItems()[it])
            }
    }
}

/**
 * The list here holds only the phone-account entry.
 */
fun thirdLoginWithFast(recyclerView: RecyclerView, action: (SharePlatform) -> Unit) {
    //适配器创建
    getFastLoginItems().map {
        ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
    }.apply {
        ThirdPartyBuilder
            .Builder()
            .add(this)
            .drawablePadding(6f.dp2px().toInt()) //图标文字间距
            .textSize(14) //文字大小
            .spacing(5f.dp2px().toInt()) //图标间距 谨慎修改 建议20-60
            .build()
            .buildInPageRecyclerView(recyclerView) {
                action.invoke(getFastLoginItems()[it])
            }
    }
}

fun thirdLoginWithName(name: String, action: (success: Boolean, Platform?) -> Unit) {
    ShareSDK.getPlatform(name).apply {
        // Clears any stored authorization first, so each login asks the user again.
        removeAccount(true)
        SSOSetting(false)
        platformActionListener = object : PlatformActionListener {
            override fun onComplete(platform: Platform, actionCode: Int, hashMap: HashMap<String, Any>) {
                action.invoke(true, platform)
            }

            // Errors and cancels invoke action with false, so the caller hears the login ended.
            override fun onError(
                platform: Platform,
                actionCode: Int,
                throwable: Throwable
            ) {
                action.invoke(false, platform)
            }

            override fun onCancel(platform: Platform, actionCode: Int) {
                action.invoke(false, platform)
            }
        }
        // Starts the user-info request for the platform, and its result reaches the listener set
        // above, so that listener must be assigned before this call.
        showUser(null)
    }
}

/**
 * Gives the service name for a login platform, while the phone account or any other type maps to
 * "".
 */
fun SharePlatform.mapToServiceType(): String {
    return when(type){
        Wechat.NAME -> "weixin"
        QQ.NAME -> "qq"
        SinaWeibo.NAME -> "weibo"
        else -> ""
    }
}
