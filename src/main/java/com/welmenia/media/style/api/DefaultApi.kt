package com.welmenia.media.style.api

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.network.Spider

object DefaultApi {

    /**
     * 每次读取都按当前的接口根地址创建
     */
    val service: DefaultService
        get() = Spider.create(GlobalConfig.getBaseUrl(), DefaultService::class.java)
}
