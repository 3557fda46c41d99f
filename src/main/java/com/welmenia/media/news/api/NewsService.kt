/*
 * Declares Retrofit endpoints for content, interaction and layout paths, each relative to the base
 * URL the service is created with. Most methods return a Flow, which needs a call adapter for
 * Flow. commonSearchAll and commonSearchByType return an RxJava Observable for the same search
 * paths that getSearchAll and getSearchByType use. Some endpoints take a ready RequestBody and
 * others a map that the configured converter serializes as the body. getMediaDetailInfo,
 * getMediaMainInfo, queryNewsRelatedById and getNewsDetailContent send their maps as query
 * parameters instead.
 */
package com.welmenia.media.news.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.news.model.ApplyPageModel
import com.welmenia.media.news.model.AtlasModel
import com.welmenia.media.news.model.ChatRoomModel
import com.welmenia.media.news.model.HeadLineDetailModel
import com.welmenia.media.news.model.InLiveDataModel
import com.welmenia.media.news.model.ListPagedModel
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.news.model.LookBackModel
import com.welmenia.media.news.model.MediaChildModel
import com.welmenia.media.news.model.MediaInfoModel
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.model.MediaMainInfoModel
import com.welmenia.media.news.model.MediaParentModel
import com.welmenia.media.news.model.MoreLiveModel
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.news.model.NewsRelatedModel
import com.welmenia.media.news.model.NewspaperModel
import com.welmenia.media.news.model.RecommendModel
import com.welmenia.media.news.model.SearchModel
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.model.ComponentStyleModel
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Without this annotation, Kotlin would expose Map<String, Any> parameters to reflection as
 * Map<String, ? extends Object>, and Retrofit refuses wildcard parameter types. The POST path
 * api/layout/client/nodeClient/node serves both getColumns and getNewsListFirst.
 * getIntelligenceRecommendData alone starts its path with a slash, so Retrofit resolves it from
 * the host root and drops any path part of the base URL. Its map allows null values, since Api
 * sends a null limits when the component has none. Api loads more for these two component codes
 * through StaticService rather than through getKingKongSiteMore or getZhengShenPageDataMore.
 */
@JvmSuppressWildcards
interface NewsService {
    // 获取媒体号样式
    @Deprecated("老版本的融媒号首页")
    @GET("api/content/client/groupClient/info")
    fun getMediaDetailInfo(
        @QueryMap map: Map<String, String>
    ): Flow<BaseModel<MediaInfoModel>>

    // 获取媒体号样式
    @GET("api/content/client/groupClient/newInfo")
    fun getMediaMainInfo(
        @QueryMap map: Map<String, String>
    ): Flow<BaseModel<MediaMainInfoModel>>

    // 获取媒体号内容
    @Deprecated("老版本的融媒号列表")
    @POST("api/content/client/groupClient/getGroupContentPage")
    fun getGroupContentPage(
        @Body map: Map<String, Any>
    ): Flow<BaseModel<MediaInfoPageModel>>

    // 获取媒体号内容
    @POST("api/content/client/groupClient/newGetGroupContentPage")
    fun getGroupList(
        @Body map: Map<String, Any>
    ): Flow<BaseModel<MediaInfoPageModel>>

    // 获取媒体号内容
    @POST("api/content/client/groupClient/getFansGroupContentPage")
    fun getFansGroupContentPage(@Body map: Map<String, Any>): Flow<BaseModel<MediaInfoPageModel>>

    // 获取新闻相关信息
    @GET("api/content/client/newsClient/queryNewsRelatedById")
    fun queryNewsRelatedById(
        @QueryMap map: Map<String, String>
    ): Flow<BaseModel<List<NewsRelatedModel>>>

    // 获取新闻详细内容
    @GET("api/content/client/newsClient/getNewsDetailContent")
    fun getNewsDetailContent(@QueryMap map: Map<String, String>): Flow<BaseModel<String>>

    // 获取当期报纸信息
    @GET("api/content/client/readingClient/getCurrentReading")
    fun getNewspaper(): Flow<BaseModel<NewspaperModel>>

    // 获取政务的部门列表
    @GET("api/content/client/questionClient/listGroupType")
    fun getMediaListParent(): Flow<BaseModel<List<MediaParentModel>>>

    // 获取政务的子列表
    @POST("api/content/client/questionClient/listGroup")
    fun getMediaListChildWithType(@Body body: RequestBody): Flow<BaseModel<List<MediaChildModel>>>

    // 获取头条详情
    @POST("api/content/client/mictopClient/findMictopDetail")
    fun findMictopDetail(@Body body: RequestBody): Flow<BaseModel<HeadLineDetailModel>>

    // 获取直播详情信息
    @POST("api/content/client/liveClient/getLiveDetail")
    fun liveDetailInfo(@Body body: RequestBody):
            Flow<BaseModel<LiveDetailModel>>

    // 直播聊天消息
    @POST("api/interact/client/chat/getLiveChatRecord")
    fun getLiveChatRecord(@Body body: RequestBody):
            Flow<BaseModel<List<ChatRoomModel>>>

    // 发送直播间聊天消息
    @POST("api/interact/client/chat/addLiveChatRecord")
    fun liveSendComment(@Body body: RequestBody):
            Flow<BaseModel<String>>

    // 老系统搜索数据
    @POST("api/content/client/search/page")
    fun getSearchByType(@Body map: Map<String, Any>): Flow<BaseModel<SearchModel>>

    // 新系统搜索数据
    @POST("api/content/client/search/all/query")
    fun getSearchAll(@Body map: Map<String, Any>): Flow<BaseModel<SearchModel>>

    // 搜索全部类型（搜索综合页）
    @POST("api/content/client/search/all/query")
    fun commonSearchAll(@Body body: RequestBody): Observable<BaseModel<SearchModel>>

    // 按类型分页搜索（搜索结果的类型页）
    @POST("api/content/client/search/page")
    fun commonSearchByType(@Body map: Map<String, Any>): Observable<BaseModel<SearchModel>>

    // 专题内容
    @POST("api/content/client/subject/subjectAndPageById")
    fun getTopicPageList(@Body map: Map<String, Any>): Flow<BaseModel<TopicPageModel>>

    // 图集详情
    @POST("api/content/client/newsClient/image/info")
    fun getImageSetDetail(@Body body: RequestBody): Flow<BaseModel<AtlasModel>>

    // 获取图文直播
    @POST("api/content/client/liveClient/graphics")
    fun getAnchorMessage(@Body body: RequestBody): Flow<BaseModel<List<InLiveDataModel>>>

    // 获取更多相关直播
    @POST("api/content/client/liveClient/listLive")
    fun moreRelatedLives(@Body map: Map<String, Any>): Flow<BaseModel<MoreLiveModel>>

    // 获取回看数据
    @POST("api/content/client/liveProgramme/getLiveProgrammeList")
    fun getLiveProgrammeList(@Body body: RequestBody):
            Flow<BaseModel<ArrayList<LookBackModel>>>

    // 获取新闻详情
    @POST("api/content/client/newsClient/getNewsDetail")
    fun getNewsDetail(@Body body: RequestBody): Flow<BaseModel<NewsDetailModel>>

    // 获取搜索热词
    @GET("api/content/client/search/history/query")
    fun searchHot(): Flow<BaseModel<List<String>>>

    // 获取推荐搜索词
    @POST("api/content/client/search/hotWord/query")
    fun searchRecommendWord(@Body map: Map<String, Any>): Flow<BaseModel<List<String>>>


    // 获取App数据
    @POST("api/layout/client/nodeClient/node")
    fun getColumns(@Body body: RequestBody): Flow<BaseModel<List<ComponentStyleModel>>>

    // 获取政审页
    @POST("api/content/client/questionClient/pageSocial")
    fun getSocialPageData(@Body map: Map<String, Any>): Flow<BaseModel<ListPagedModel>>

    // 获取首页列表
    @POST("api/layout/client/nodeClient/node")
    fun getNewsListFirst(@Body body: RequestBody): Flow<BaseModel<List<ComponentStyleModel>>>

    // 获取新首页分页数据
    @POST(value = "api/layout/client/nodeClient/getPageRelatedWithCache")
    fun getNewsListPaged(@Body map: Map<String, Any>): Flow<BaseModel<ListPagedModel>>

    // 获取智能推荐
    @POST("/api/layout/client/nodeClient/getIntelligenceRecommendContent")
    fun getIntelligenceRecommendData(@Body map: Map<String, Any?>): Flow<BaseModel<RecommendModel>>

    // 获取办理页分页
    @POST("api/content/client/questionClient/governance")
    fun getApplyPageData(@Body map: Map<String, Any>): Flow<BaseModel<ApplyPageModel>>

    // 获取畅享副中多站分页数据
    @POST(value = "api/layout/client/nodeClient/getKingKongSiteMore")
    fun getKingKongSiteMore(@Body body: RequestBody): Flow<BaseModel<ListPagedModel>>

    // 获取正审一声分页数据
    @POST(value = "api/layout/client/nodeClient/getZhengShenPageDataMore")
    fun getZhengShenPageDataMore(@Body body: Map<String, Any>): Flow<BaseModel<ListPagedModel>>
}
