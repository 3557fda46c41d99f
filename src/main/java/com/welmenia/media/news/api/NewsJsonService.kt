/*
 * Declares Retrofit GET calls that load news content from full URLs given by the caller, each
 * returning a Flow of a BaseModel wrapper. The calls differ only in the response model they parse:
 * component style lists for layouts and columns, ListPagedModel for paged and see-more lists, and
 * detail models for articles, media groups, image sets and topic pages.
 */
package com.welmenia.media.news.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.news.model.AtlasModel
import com.welmenia.media.news.model.MediaInfoModel
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.ListPagedModel

import kotlinx.coroutines.flow.Flow

import retrofit2.http.GET
import retrofit2.http.Url

interface NewsJsonService {

    //获取首页推荐列表数据
    @GET
    fun getStaticLayout(@Url url: String): Flow<BaseModel<List<ComponentStyleModel>>>


    /**
     *拉取精选页栏目配置
     */
    @GET
    fun getColumns(@Url url: String): Flow<BaseModel<List<ComponentStyleModel>>>

    //获取短视频列表数据
    @GET
    fun getStaticLayoutPaged(@Url url: String): Flow<BaseModel<ListPagedModel>>


    /**
     *金刚区查看更多
     */
    @GET
    fun getKingKongSiteMore(@Url url: String): Flow<BaseModel<ListPagedModel>>

    /**
     * 拉取详情(Baseinfo)
     */
    @GET
    fun getDetailNewsUrl(@Url url: String): Flow<BaseModel<NewsDetailModel>>


    /**
     * 新闻详情
     */


    @GET
    fun getDetailGroupUrl(@Url url: String): Flow<BaseModel<MediaInfoModel>>


    /**
     * Loads the paged list form of a media group, parsed as MediaInfoPageModel.
     */
    @GET
    fun getDetailGroupListUrl(@Url url: String): Flow<BaseModel<MediaInfoPageModel>>


    /**
     * 图集详情
     */
    @GET
    fun getDetailImageSet(@Url url: String): Flow<BaseModel<AtlasModel>>



    /**
     * Loads a topic page, parsed as TopicPageModel.
     */
    @GET
    fun getDetailSubjectUrl(@Url url: String): Flow<BaseModel<TopicPageModel>>

    /**
     * Returns a paged list in the same ListPagedModel shape as the other paged calls.
     */
    @GET
    fun getZSJson(@Url url: String):Flow<BaseModel<ListPagedModel>>

}
