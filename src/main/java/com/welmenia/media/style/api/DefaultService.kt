/*
 * Declares the app's HTTP calls as a Retrofit interface. Each method maps to one path, with query
 * parameters from @Query and a JSON body from @Body. Nearly every call returns a Flow of
 * BaseModel; addReadCount is a suspend function instead, and getInteractionStatusAsync returns a
 * Deferred. The Flow results fit generateBaseDataFlow and generateDataFlow, which move the work to
 * Dispatchers.IO and turn an unsuccessful BaseModel into an exception. The Flow and Deferred
 * return types need a matching call adapter on the Retrofit instance that creates this service.
 */
package com.welmenia.media.style.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.model.UserStatusInfo
import com.welmenia.media.model.WeatherLiveModel
import com.welmenia.media.style.model.AuthCodeModel
import com.welmenia.media.style.model.ColumnPopupModel
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.model.CommentParamModel
import com.welmenia.media.style.model.ContentStatistics
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.style.model.PageModel
import com.welmenia.media.style.model.ProtocolModel
import com.welmenia.media.style.model.UpgradeModel
import kotlinx.coroutines.Deferred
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

    // 发送验证码（phone、authCodeType、tenant）
    @POST("api/user/client/authCode/send")
    fun authCode(@Body map: Map<String, String>): Flow<BaseModel<AuthCodeModel>>

    // 阅读数加一（contentId、contentType）
    @POST("api/interact/client/read/add")
    suspend fun addReadCount(@Body map: Map<String, @JvmSuppressWildcards Any>): BaseModel<Any>

    // 多条内容的数量（阅读、点赞、评论）：ids
    @POST("api/interact/client/statistics/list")
    fun getContentStatistics(@Body map: Map<String, @JvmSuppressWildcards List<String>>): Flow<BaseModel<List<ContentStatistics>>>

    // 一条内容的数量与当前用户的点赞、收藏状态
    @GET("api/interact/client/interaction/status")
    fun getInteractionStatus(@Query("contentId") contentId: String): Flow<BaseModel<InteractiveModel>>

    /**
     * Uses the same path and query as getInteractionStatus, but the result comes back as a
     * Deferred that a coroutine awaits. It can be started alongside other requests and awaited
     * later. It gets none of the unsuccessful-response handling of the Flow helpers.
     */
    @GET("api/interact/client/interaction/status")
    fun getInteractionStatusAsync(@Query("contentId") contentId: String): Deferred<BaseModel<InteractiveModel>>

    // 点赞、取消点赞（contentId、contentType、isLike）
    @POST("api/interact/client/like/update")
    fun updateLike(@Body map: Map<String, @JvmSuppressWildcards Any>): Flow<BaseModel<LikeStatusModel>>

    // 连续点赞：点赞数加 virtualLike（默认 1）
    @POST("api/interact/client/like/repeat")
    fun repeatLike(@Body map: Map<String, @JvmSuppressWildcards Any>): Flow<BaseModel<LikeStatusModel>>

    // 收藏、取消收藏（contentId、contentType、isCollect）
    @POST("api/interact/client/collect/update")
    fun updateCollectStatus(@Body map: Map<String, @JvmSuppressWildcards Any>): Flow<BaseModel<Boolean>>

    // 发表评论或回复
    @POST("api/interact/client/comment/add")
    fun addComment(@Body param: CommentParamModel): Flow<BaseModel<CommentList>>

    // 一条内容的评论，分页
    @POST("api/interact/client/comment/page")
    fun getCommentList(@Body map: Map<String, @JvmSuppressWildcards Any>): Flow<BaseModel<PageModel<CommentList>>>

    // 积分：阅读、评论、点赞、签到（type、contentId）
    @POST("api/user/client/integral/add")
    fun addIntegral(@Body map: Map<String, @JvmSuppressWildcards Any?>): Flow<BaseModel<Int>>

    // 关注、取消关注融媒号（groupId、isFans）
    @POST("api/content/client/groupClient/fans")
    fun updateFans(@Body map: Map<String, @JvmSuppressWildcards Any?>): Flow<BaseModel<Boolean>>

    // 所在地的实况天气：按城市（与区县），没有城市时按经纬度
    @GET("api/system/client/weather/live")
    fun getLiveWeather(
        @Query("city") city: String?,
        @Query("district") district: String?,
        @Query("longitude") longitude: Double,
        @Query("latitude") latitude: Double,
    ): Flow<BaseModel<WeatherLiveModel>>
}
