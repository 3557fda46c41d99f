/*
 * Wraps the news and layout endpoints and returns each result as a Flow of BaseModel. Calls for
 * pre-rendered data go to staticService with the decoded tenant from GlobalConfig as the first
 * argument, and the more-loading methods reuse getStaticLayoutPaged with a fixed component code.
 * Dynamic calls go to service. The paged ones fill a PagedCreator, calling current with the page
 * and model with the filters, before handing it over. Only getStaticLayout reshapes a response.
 */
package com.welmenia.media.news.api

import com.ralvolin.collection.kjscUtil.UniqueUtils
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.network.Spider
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.news.model.ApplyPageModel
import com.welmenia.media.news.model.AtlasModel
import com.welmenia.media.news.model.ListPagedModel
import com.welmenia.media.news.model.MediaInfoModel
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.news.model.RecommendModel
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.model.ComponentPaged
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.LabelModel
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object Api {

    // 获取首页列表
    fun getColumns(jumpId: String): Flow<BaseModel<List<ComponentStyleModel>>> =
        staticService.getColumns(GlobalConfig.getTenantDecode(), jumpId)


    // 获取首页列表，并去除列表中的空项
    fun getStaticLayout(nodeId: String): Flow<BaseModel<List<ComponentStyleModel>>> =
        flow {
            // Each response from the static call is rebuilt into a new BaseModel that copies msg,
            // code, isSuccess and tenantDomainName unchanged, so only the data list differs from
            // what the service returned.
            staticService.getStaticLayout(GlobalConfig.getTenantDecode(), nodeId).collect {
                val base = BaseModel<List<ComponentStyleModel>>()
                with(base) {
                    msg = it.msg
                    code = it.code
                    isSuccess = it.isSuccess
                    tenantDomainName = it.tenantDomainName
                    // filterNotNull drops null components, e.g. [A, null, B] becomes [A, B]. A
                    // null list stays null, and a list holding only nulls becomes empty.
                    data = it.data?.filterNotNull()
                }
                this.emit(base)
            }
        }

    // 获取新首页分页数据
    fun getStaticLayoutPaged(
        componentCode: String,
        nodeId: String,
        pagedComponentId: String,
        page: Int
    ): Flow<BaseModel<ListPagedModel>> =
        staticService.getStaticLayoutPaged(
            GlobalConfig.getTenantDecode(),
            componentCode, nodeId, pagedComponentId, page
        )

    // 获取畅享副中多站分页数据
    fun getKingKongSiteMore(
        nodeId: String,
        pagedComponentId: String,
        page: Int
    ): Flow<BaseModel<ListPagedModel>> =
        staticService.getStaticLayoutPaged(
            GlobalConfig.getTenantDecode(),
            "component_king_kong_site",
            nodeId, pagedComponentId, page
        )

    // 获取正审一声分页数据
    fun getZhengShenPageDataMore(
        nodeId: String,
        pagedComponentId: String,
        page: Int
    ): Flow<BaseModel<ListPagedModel>> =
        staticService.getStaticLayoutPaged(
            GlobalConfig.getTenantDecode(),
            "component_government_voice",
            nodeId, pagedComponentId, page
        )

    // 获取专题列表
    fun getDetailSubjectUrl(subjectId: String, page: Int): Flow<BaseModel<TopicPageModel>> =
        staticService.getDetailSubjectUrl(GlobalConfig.getTenantDecode(), subjectId, page)

    @Deprecated("弃用老版静态化获取融媒号详情")
    // 获取旧融媒号详情
    fun getDetailGroupUrl(groupId: String): Flow<BaseModel<MediaInfoModel>> =
        staticService.getDetailGroupUrl(GlobalConfig.getTenantDecode(), groupId)

    @Deprecated("弃用老版静态化获取融媒号详情")
    // 获取旧融媒号详情-稿件列表
    fun getDetailGroupListUrl(groupId: String, page: Int): Flow<BaseModel<MediaInfoPageModel>> =
        staticService.getDetailGroupListUrl(GlobalConfig.getTenantDecode(), groupId, page)

    // 获取新闻详情
    fun getDetailNewsUrl(jumpId: String): Flow<BaseModel<NewsDetailModel>> =
        staticService.getDetailNewsUrl(GlobalConfig.getTenantDecode(), jumpId)

    // 获取新图集详情
    fun getDetailImageSet(jumpId: String): Flow<BaseModel<AtlasModel>> =
        staticService.getDetailImageSet(GlobalConfig.getTenantDecode(), jumpId)


    /**
     * Both service properties are getters, so each access calls Spider.create with the base URL
     * GlobalConfig returns at that moment. A change of base URL takes effect on the next call.
     */
    val service: NewsService
        get() = Spider.create(GlobalConfig.getBaseUrl(), NewsService::class.java)

    private val staticService: StaticService
        get() = Spider.create(GlobalConfig.getBaseStaticUrl(), StaticService::class.java)


    // 获取政审页
    fun getSocialPageData(
        component: ComponentStyleModel,
        page: Int
    ): Flow<BaseModel<ListPagedModel>> {
        // The social page filter is fixed at type 3, isSelf 0 and noComment true, with empty
        // content and labelId. Only isTopic and labelList come from the component, and a missing
        // labelList is sent as an empty list.
        val pagedCreator = PagedCreator()
        pagedCreator.current(page)
        pagedCreator.model(
            mapOf(
                "content" to "",
                "type" to 3,
                "isSelf" to 0,
                "labelId" to "",
                "noComment" to true,
                "isTopic" to component.propValue.isTopic,
                "labelList" to (component.propValue.labelList ?: emptyList<LabelModel>())
            )
        )
        // NewsService.getSocialPageData takes a Map<String, Any>, so PagedCreator is such a map,
        // and the body is whatever entries current and model put into it.
        return service.getSocialPageData(pagedCreator)
    }

    // 获取首页列表
    fun getDynamicLayout(nodeId: String): Flow<BaseModel<List<ComponentStyleModel>>> {
        // The lone nodeId becomes a JSON body. Unlike getStaticLayout, null items in the returned
        // list are passed on as they are.
        return service.getNewsListFirst(mapOf("nodeId" to nodeId).toJsonBody())
    }

    // 获取新首页分页数据
    fun getDynamicLayoutPaged(
        component: ComponentStyleModel,
        page: Int
    ): Flow<BaseModel<ListPagedModel>> {
        // The component's code, node component id, node id, sort number and style list travel
        // together, tying each page request to one component.
        val pagedCreator = PagedCreator()
        pagedCreator.current(page)
        pagedCreator.model(
            ComponentPaged(
                component.componentCode, // 这里是页面code
                component.nodeComponentId,
                component.nodeId,
                component.sortNum,
                component.propValue.styleList
            )
        )
        return service.getNewsListPaged(pagedCreator)
    }

    // 获取办理页分页
    fun getApplyPageData(
        showMarquee: Boolean = false,
        showPieChart: Boolean = false,
        handleStatus: Int,
        currentPage: Int,
    ): Flow<BaseModel<ApplyPageModel>> {
        // Marquee and pie chart are requested only on the first page, and isList marks later
        // pages. E.g. showMarquee true at currentPage 1 gives showMarquee 1 and isList 0, while at
        // currentPage 2 it gives showMarquee 0 and isList 1. A currentPage of 0 or below counts as
        // a first page.
        val map = mapOf(
            "showMarquee" to if (!showMarquee || currentPage > 1) 0 else 1,
            "showPieChart" to if (!showPieChart || currentPage > 1) 0 else 1,
            "handleStatus" to handleStatus,
            "isList" to if (currentPage > 1) 1 else 0,
        )
        val pagedCreator = PagedCreator()
        pagedCreator.current(currentPage)
        pagedCreator.model(map)
        return service.getApplyPageData(pagedCreator)
    }

    // 获取智能推荐
    fun getIntelligenceRecommendData(component: ComponentStyleModel) =
        service.getIntelligenceRecommendData(
            mapOf(
                "contentTypes" to (component.propValue.recommendTypes?.joinToString(",") ?: ""),
                "limits" to component.propValue.limits?.toInt(),
                "styleList" to component.propValue.styleList,
                "tid" to UniqueUtils.getUniqueID(applicationContext())
            )
        )
}
