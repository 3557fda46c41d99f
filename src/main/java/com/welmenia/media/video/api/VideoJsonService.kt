/*
 * Retrofit service that fetches video details from a full URL given per call, returning a Deferred
 * of BaseModel.
 */
package com.welmenia.media.video.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.video.model.VideoDetailModel

import kotlinx.coroutines.Deferred

import retrofit2.http.GET
import retrofit2.http.Url

interface VideoJsonService {

    @GET
    fun getDetailVideoUrlAsync(@Url url: String): Deferred<BaseModel<VideoDetailModel>>
}
