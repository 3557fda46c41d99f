/*
 * Retrofit GET endpoints for pre-built JSON files. Each method fills tenant, id and page values
 * into a relative path, which Retrofit resolves against its base URL. List files sit under list/
 * and detail files under detail/, and paged files append _{page} to the name. Each call yields a
 * Flow of BaseModel wrapping the parsed body.
 */
package com.welmenia.media.news.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.news.model.AtlasModel
import com.welmenia.media.news.model.ListPagedModel
import com.welmenia.media.news.model.MediaInfoModel
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * 静态化的 JSON（与 StaticUrlRoot 同一路径规则）：static/{租户}/list/...、static/{租户}/detail/...
 */
interface StaticService {

    @GET("static/{tenant}/list/{id}.json")
    fun getColumns(@Path("tenant") tenant: String, @Path("id") id: String): Flow<BaseModel<List<ComponentStyleModel>>>

    /**
     * Reads the same file pattern as getColumns but declares the list elements nullable, so null
     * array entries can reach callers.
     */
    @GET("static/{tenant}/list/{nodeId}.json")
    fun getStaticLayout(
        @Path("tenant") tenant: String,
        @Path("nodeId") nodeId: String
    ): Flow<BaseModel<List<ComponentStyleModel?>>>

    /**
     * Example: tenant t, code c, nodeId 5, pagedId 9 and page 2 request
     * static/t/list/c/5_9_2.json. Path values are URL-encoded, so a slash inside one becomes %2F
     * rather than a new segment.
     */
    @GET("static/{tenant}/list/{code}/{nodeId}_{pagedId}_{page}.json")
    fun getStaticLayoutPaged(
        @Path("tenant") tenant: String,
        @Path("code") componentCode: String,
        @Path("nodeId") nodeId: String,
        @Path("pagedId") pagedComponentId: String,
        @Path("page") page: Int
    ): Flow<BaseModel<ListPagedModel>>

    @GET("static/{tenant}/detail/subject/{id}_{page}.json")
    fun getDetailSubjectUrl(
        @Path("tenant") tenant: String,
        @Path("id") subjectId: String,
        @Path("page") page: Int
    ): Flow<BaseModel<TopicPageModel>>

    @GET("static/{tenant}/detail/groupclient/{id}.json")
    fun getDetailGroupUrl(@Path("tenant") tenant: String, @Path("id") groupId: String): Flow<BaseModel<MediaInfoModel>>

    @GET("static/{tenant}/detail/groupclient/{id}_{page}.json")
    fun getDetailGroupListUrl(
        @Path("tenant") tenant: String,
        @Path("id") groupId: String,
        @Path("page") page: Int
    ): Flow<BaseModel<MediaInfoPageModel>>

    @GET("static/{tenant}/detail/news/{id}.json")
    fun getDetailNewsUrl(@Path("tenant") tenant: String, @Path("id") id: String): Flow<BaseModel<NewsDetailModel>>

    @GET("static/{tenant}/detail/images/{id}.json")
    fun getDetailImageSet(@Path("tenant") tenant: String, @Path("id") id: String): Flow<BaseModel<AtlasModel>>
}
