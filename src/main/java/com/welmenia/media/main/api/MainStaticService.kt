/*
 * Declares a Retrofit call that fetches the bottom tab list from a caller-supplied full URL as a
 * Flow.
 */
package com.welmenia.media.main.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.model.BottomTabModel

import kotlinx.coroutines.flow.Flow

import retrofit2.http.GET
import retrofit2.http.Url

interface MainStaticService {
    @GET
    fun getBottomTab(@Url url:String):Flow<BaseModel<List<BottomTabModel>>>
}
