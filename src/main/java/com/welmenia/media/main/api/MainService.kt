package com.welmenia.media.main.api

import com.welmenia.media.main.model.AdvertisementModel
import com.welmenia.media.model.BaseModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET

interface MainService {

    // 开屏广告
    @GET("api/content/client/advertisementClient/launch")
    fun getLaunchAdvertisement(): Flow<BaseModel<AdvertisementModel>>
}
