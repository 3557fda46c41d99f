/*
 * Singleton function object that, when invoked, calls startMyApplyReport with an empty
 * configuration block.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import com.welmenia.media.provider.platform.startMyApplyReport

/**
 * 前往申报列表
 * */
internal object ApplyReportAction : () -> Unit {
    override fun invoke() {
        startMyApplyReport { }
    }
}
