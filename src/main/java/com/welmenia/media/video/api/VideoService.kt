package com.welmenia.media.video.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.video.model.VideoDetailModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * All query values are strings, so numeric ids and sizes must be converted before the call.
 */
interface VideoService {

    // 短视频列表，每条带当前用户的互动：组件 nodeComponentContentId 的视频（没有时为短视频栏目），
    // 从 startId 起（含它），或 lastId 之后，一页 size 条
    @GET("api/content/client/videoClient/shortVideo/list")
    fun getShortVideoList(@QueryMap map: Map<String, String>): Flow<BaseModel<List<VideoDetailModel>>>
}
