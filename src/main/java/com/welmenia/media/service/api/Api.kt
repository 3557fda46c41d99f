/*
 * Builds the service-module request interface against the current base URL; Spider.create runs
 * anew on each read.
 */
package com.welmenia.media.service.api

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.network.Spider

object Api {

    val service: ServiceService
        get() = Spider.create(GlobalConfig.getBaseUrl(), ServiceService::class.java)
}
