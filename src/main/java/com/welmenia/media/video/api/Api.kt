/*
 * Creates service instances through Spider on every property read, so a changed base URL in
 * GlobalConfig applies on the next access.
 */
package com.welmenia.media.video.api

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.network.Spider

object Api {

    /** 每次读取都按当前的接口根地址创建 */
    val service: VideoService
        get() = Spider.create(GlobalConfig.getBaseUrl(), VideoService::class.java)

    /** 静态化的 JSON，地址见 StaticUrlRoot */
    val jsonService: VideoJsonService
        get() = Spider.create(GlobalConfig.getBaseStaticUrl(), VideoJsonService::class.java)
}
