package com.welmenia.media.style.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.model.UserStatusInfo
import com.welmenia.media.style.model.ColumnPopupModel
import com.welmenia.media.style.model.ProtocolModel
import com.welmenia.media.style.model.UpgradeModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DefaultService {

    // 协议（用户协议、隐私政策等）
    @GET("api/system/client/protocol/info")
    fun getProtocol(@Query("type") type: Int): Flow<BaseModel<ProtocolModel>>

    // 用 refreshToken 换新的 token 与 refreshToken
    @POST("api/user/client/token/refresh")
    fun refreshToken(@Body map: Map<String, String?>): Flow<BaseModel<UserInfo>>

    // 第三方账号绑定状态
    @GET("api/user/client/user/status")
    fun getUserStatusInfo(): Flow<BaseModel<UserStatusInfo>>

    // 栏目的弹窗广告，没有时 data 为 null
    @GET("api/content/client/column/popup")
    fun getColumnPopup(@Query("columnId") columnId: String): Flow<BaseModel<ColumnPopupModel>>

    // 一键登录：用运营商给的 loginToken 换用户与 token
    @POST("api/user/client/login/oneKey")
    fun oneKeyLogin(@Body map: Map<String, String?>): Flow<BaseModel<UserInfo>>

    // 绑定第三方账号（openId、type：weixin、weibo、qq）
    @POST("api/user/client/user/bindThirdParty")
    fun bindThirdPartyInfo(@Body map: Map<String, String?>): Flow<BaseModel<String>>

    // 解绑第三方账号（type）
    @POST("api/user/client/user/unbindThirdParty")
    fun unBindThirdPartyInfo(@Body map: Map<String, String>): Flow<BaseModel<String>>

    // 我的积分
    @GET("api/user/client/integral/my")
    fun getMyIntegral(): Flow<BaseModel<Int>>

    // 比 versionCode 新的 Android 版本，没有时 data 为空
    @GET("api/system/client/app/upgrade")
    fun getAppUpgrade(@Query("versionCode") versionCode: Int): Flow<BaseModel<UpgradeModel>>
}
