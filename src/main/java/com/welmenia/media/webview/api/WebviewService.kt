/*
 * Retrofit interface whose share-config request takes a full URL and returns a Flow of
 * BaseModel-wrapped config.
 */
package com.welmenia.media.webview.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.webview.model.ShareConfigModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Url

interface WebviewService {

    // 分享配置（StaticUrlRoot.shareConfig）
    @GET
    fun getShareConfig(@Url url: String): Flow<BaseModel<ShareConfigModel>>
}
