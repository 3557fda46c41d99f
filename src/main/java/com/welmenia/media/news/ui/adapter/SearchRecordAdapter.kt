/*
 * Shows past search terms, one per row, inflating the record layout for every view type.
 */
package com.welmenia.media.news.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.welmenia.media.news.R

/**
 * 历史搜索词
 */
class SearchRecordAdapter : BaseQuickAdapter<String, QuickViewHolder>() {

    /**
     * Builds each holder from news_item_search_record, whatever the view type.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.news_item_search_record, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
        holder.setText(R.id.tv_record, item)
    }
}
