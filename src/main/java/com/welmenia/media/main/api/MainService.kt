/*
 * Declares the client GET calls for the launch advertisement, skin and logo, each giving a Flow of
 * a BaseModel around its model, with paths relative to the base URL Api.service uses.
 */
package com.welmenia.media.main.api

import com.welmenia.media.main.model.AdvertisementModel
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET

interface MainService {

    // 开屏广告
    @GET("api/content/client/advertisementClient/launch")
    fun getLaunchAdvertisement(): Flow<BaseModel<AdvertisementModel>>

    // 皮肤
    @GET("api/system/client/skin")
    fun getSkin(): Flow<BaseModel<SkinModel>>

    // 标志
    @GET("api/system/client/logo")
    fun getLogo(): Flow<BaseModel<LogoModel>>
}
