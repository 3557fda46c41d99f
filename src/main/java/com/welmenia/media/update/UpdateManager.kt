package com.welmenia.media.update

import android.content.Context

/**
 * 应用更新：持有应用上下文，下载的安装包放在其缓存目录下
 */
object UpdateManager {

    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
