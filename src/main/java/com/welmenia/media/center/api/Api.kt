/*
 * Each read of service calls Spider.create with the base URL GlobalConfig returns at that moment.
 */
package com.welmenia.media.center.api

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.network.Spider

object Api {

    val service: CenterService
        get() = Spider.create(GlobalConfig.getBaseUrl(), CenterService::class.java)
}
