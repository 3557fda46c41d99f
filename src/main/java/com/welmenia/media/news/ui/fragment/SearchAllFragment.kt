package com.welmenia.media.news.ui.fragment

import androidx.core.os.bundleOf

/**
 * 综合搜索结果：新闻、视频与直播一起列出
 */
class SearchAllFragment : SearchTypeFragment() {

    companion object {
        fun create(keyword: String): SearchAllFragment = SearchAllFragment().apply {
            arguments = bundleOf(KEY_TYPE to 0, KEY_KEYWORD to keyword)
        }
    }
}
