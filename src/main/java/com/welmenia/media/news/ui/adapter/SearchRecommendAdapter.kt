/*
 * Shows each recommended search term as plain text in the shared search word layout.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.news.R

/**
 * 推荐搜索词
 */
class SearchRecommendAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.news_item_search_word) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_word, item)
    }
}
