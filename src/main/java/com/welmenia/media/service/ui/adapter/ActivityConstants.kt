package com.welmenia.media.service.ui.adapter

/**
 * 原生页面（页面类名），由 startNativeActivityShadow 打开
 */
object ActivityConstants {
    /** 一组服务的全部（本版本没有该页面） */
    const val ACTIVITY_SERVICE_MORE = "com.welmenia.media.service.ui.activity.ServiceMoreActivity"
}
