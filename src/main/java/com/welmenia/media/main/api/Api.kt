/*
 * Returns the main module's services from Spider.create, with base URLs read from GlobalConfig at
 * each access.
 */
package com.welmenia.media.main.api

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.network.Spider

object Api {

    val service: MainService
        get() = Spider.create(GlobalConfig.getBaseUrl(), MainService::class.java)

    /** 静态资源（按完整地址请求） */
    val staticService: MainStaticService
        get() = Spider.create(GlobalConfig.getBaseStaticUrl(), MainStaticService::class.java)
}
