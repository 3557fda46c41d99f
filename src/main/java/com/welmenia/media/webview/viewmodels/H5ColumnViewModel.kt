/*
 * Turns the share-configuration request into a flow. A Spider service is built on the static base
 * URL, the request goes through generateBaseDataFlow, and each emitted result is mapped to its
 * data field, which may be null.
 */
package com.welmenia.media.webview.viewmodels

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.network.Spider
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.style.common.StaticUrlRoot
import com.welmenia.media.webview.api.WebviewService
import com.welmenia.media.webview.model.ShareConfigModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class H5ColumnViewModel : BaseViewModel() {

    /**
     * 分享海报上二维码指向的应用下载页，取自分享配置；每次收集都重新请求
     */
    val appDownloadUrl: Flow<ShareConfigModel?>
        get() = Spider.create(GlobalConfig.getBaseStaticUrl(), WebviewService::class.java)
            .getShareConfig(StaticUrlRoot.shareConfig)
            .generateBaseDataFlow(false)
            .map { it.data }
}
