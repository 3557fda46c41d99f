/*
 * Pages through DataListModel entries; each page shows that entry's newsList in a nested list.
 */
package com.welmenia.media.news.ui.adapter.layout

import com.welmenia.media.adapter.BasePagerAdapter
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.style.databinding.FragmentOfficialNewsItemBinding
import com.welmenia.media.style.model.DataListModel

/**
 * 媒体号列表
 */
class OfficialListPagerAdapter(
    val list: MutableList<DataListModel>,
    val size: Int,
    private val columnId:String?,
    private val columnName:String?,
    ) :
    BasePagerAdapter<DataListModel, FragmentOfficialNewsItemBinding>(list) {

    override fun convert(binding: FragmentOfficialNewsItemBinding, item: DataListModel?,position: Int) {
        // Every convert creates a fresh OfficialNewsAdapter carrying columnId and columnName. The
        // news it receives is limited by takeCompat(size), and a null item or newsList passes null
        // to setList.
        val adapter =  OfficialNewsAdapter(columnId,columnName)
        binding.officialRecyclerView.adapter = adapter
        adapter.setList(item?.newsList?.takeCompat(size))
    }

}
