/*
 * Exposes MallService; the getter calls Spider.create on each access, with the base URL read from
 * GlobalConfig at that moment.
 */
package com.welmenia.media.mall.api

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.network.Spider

object Api {

    val service: MallService
        get() = Spider.create(GlobalConfig.getBaseUrl(), MallService::class.java)
}
