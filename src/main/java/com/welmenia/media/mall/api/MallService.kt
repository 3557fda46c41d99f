/*
 * Declares the mall endpoints as Retrofit methods: sign-in info and action, the user's points and
 * their paged history, and paged shipping addresses. Each returns a Flow of BaseModel wrapping its
 * payload.
 */
package com.welmenia.media.mall.api

import com.welmenia.media.mall.model.AddressBean
import com.welmenia.media.mall.model.IntegralRecordModel
import com.welmenia.media.mall.model.MallPageModel
import com.welmenia.media.mall.model.SignInModel
import com.welmenia.media.model.BaseModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The paths have no leading slash, so Retrofit resolves them against the base URL's path.
 */
interface MallService {

    // 本月的签到情况
    @GET("api/user/client/sign/info")
    fun getSignInfo(): Flow<BaseModel<SignInModel>>

    // 签到，每天一次；返回提示语
    @POST("api/user/client/sign/in")
    fun signIn(): Flow<BaseModel<String>>

    // 当前用户的积分
    @GET("api/user/client/integral/my")
    fun getMyIntegral(): Flow<BaseModel<Int>>

    // 积分明细，current 从 1 开始
    @GET("api/user/client/integral/record/page")
    fun getIntegralRecords(@Query("current") current: Int, @Query("size") size: Int): Flow<BaseModel<MallPageModel<IntegralRecordModel>>>

    // 收货地址，current 从 1 开始
    @GET("api/mall/client/address/page")
    fun getAddressList(@Query("current") current: Int, @Query("size") size: Int): Flow<BaseModel<MallPageModel<AddressBean>>>
}
