/*
 * Retrofit endpoints for the personal center; each one returns a Flow of BaseModel-wrapped data.
 * getMinePage takes its whole address through @Url and has no fixed path. The other endpoints use
 * paths relative to the base URL, and getHelpList pages its results with the current and size
 * query parameters.
 */
package com.welmenia.media.center.api

import com.welmenia.media.center.model.HelpCenterModel
import com.welmenia.media.center.model.MinePageModel
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UserInfo
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface CenterService {

    // 个人中心的功能配置（静态 JSON）
    @GET
    fun getMinePage(@Url url: String): Flow<BaseModel<MinePageModel>>

    // 当前用户的信息
    @GET("api/user/client/user/info")
    fun getUserInfo(): Flow<BaseModel<UserInfo>>

    // 未读消息数
    @GET("api/user/client/message/unreadCount")
    fun getMessageUnreadCount(): Flow<BaseModel<Int>>

    // 帮助中心，current 从 1 开始
    @GET("api/system/client/help/page")
    fun getHelpList(@Query("current") current: Int, @Query("size") size: Int): Flow<BaseModel<HelpCenterModel>>
}
