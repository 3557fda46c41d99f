/*
 * Decides at construction whether the stored access token needs refreshing before startup
 * continues. Each token is split on dots, and its middle segment is base64url-decoded and parsed
 * for exp in epoch seconds. An expiring access token sets needRefresh. An expired or undecodable
 * refresh token clears it and wipes the MMKV store. refreshToken then either runs the repository
 * refresh and saves the returned tokens or skips it, and in every path it ends by invoking action.
 */
package com.welmenia.media.main.ui.activitys.launcher

import android.util.Base64

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonSyntaxException
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.utils.MMKVHelper
import com.welmenia.media.utils.UserSaved

class TokenTask {
    private var needRefresh = false

    init {
        val orginToken = UserSaved.getOrginToken()
        orginToken?.apply {
            val list = split(".")
            // At least three segments are required, so shorter tokens are skipped and needRefresh
            // stays false.
            if (list.isNotEmpty() && list.size > 2){
                try{
                    val exp = try {
                        GsonUtils.fromJson(String(Base64.decode(list[1],Base64.URL_SAFE)),TokenInfo::class.java)
                    } catch (e: JsonSyntaxException) {
                        null
                    }?.exp
                    // With exp 1000, the check fires when the current seconds reach 1000, because
                    // 999.2 < 1000, and not at 999.
                    if (exp != null && (exp - 0.8) < System.currentTimeMillis() / 1000){
                        //需要刷新token
                        needRefresh = true
                    }
                }catch (e:IllegalArgumentException){
                    needRefresh = false
                    MMKVHelper.getInstance().clear()
                }
            }
        }

        // This runs after the access check, so an expired refresh token overrides needRefresh to
        // false.
        val refreshToken = UserSaved.getRefreshToken()
        refreshToken?.apply {
            val list = split(".")
            if (list.isNotEmpty() && list.size > 2){
                try {
                    val exp = try {
                        GsonUtils.fromJson(String(Base64.decode(list[1],Base64.URL_SAFE)),TokenInfo::class.java)
                    } catch (e: JsonSyntaxException) {
                        null
                    }?.exp
                    if (exp != null && exp < System.currentTimeMillis() / 1000){
                        //刷新token过期
                        needRefresh = false
                        MMKVHelper.getInstance().clear()
                    }

                }catch (e:IllegalArgumentException){
                    needRefresh = false
                    MMKVHelper.getInstance().clear()
                }
            }
        }


    }

    fun refreshToken(action:()->Unit){
        if (needRefresh){
            DefaultApiRepository.getInstance().refreshToken(
                UserSaved.getRefreshToken(),
                { userInfo ->
                    userInfo?.let {
                        UserSaved.updateUserInfo {
                            token = it.token
                            refreshToken = it.refreshToken
                        }
                    }
                    // action runs even when userInfo is null, and also in the failure callback, so
                    // the caller always proceeds.
                    action.invoke()
                },{
                    action.invoke()
                }
            )
        }else{
            action.invoke()
        }
    }

}
