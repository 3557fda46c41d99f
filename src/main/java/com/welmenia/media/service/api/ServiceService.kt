/*
 * Retrofit GET endpoints of the service module. Each returns a Flow of a BaseModel wrapping a list
 * of ServiceDataModel groups.
 */
package com.welmenia.media.service.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.service.model.ServiceDataModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET

interface ServiceService {

    // 服务首页：分组的服务
    @GET("api/service/client/service/index")
    fun getServiceIndexPageData(): Flow<BaseModel<List<ServiceDataModel>>>

    // 通讯录：按类别分组的联系人
    @GET("api/service/client/contact/list")
    fun getContacts(): Flow<BaseModel<List<ServiceDataModel>>>
}
