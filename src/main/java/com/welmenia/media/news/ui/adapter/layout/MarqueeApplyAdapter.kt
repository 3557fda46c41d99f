/*
 * Feeds a scrolling banner of completed apply notices, binding each notice's title as one line.
 */
package com.welmenia.media.news.ui.adapter.layout

import com.welmenia.media.adapter.BannerBindingAdapter
import com.welmenia.media.news.databinding.NewsItemMarqueeApplyBinding
import com.welmenia.media.style.model.ApplyMarqueeModel

/**
 * 办理页滚动的办结公告：一行一条标题
 */
class MarqueeApplyAdapter(list: List<ApplyMarqueeModel>) : BannerBindingAdapter<ApplyMarqueeModel, NewsItemMarqueeApplyBinding>(list) {

    override fun onBind(binding: NewsItemMarqueeApplyBinding, data: ApplyMarqueeModel, position: Int) {
        // The item layout's root is itself the text view, so the title is set on it directly.
        binding.root.text = data.title
    }
}
