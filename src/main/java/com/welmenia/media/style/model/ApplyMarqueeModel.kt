package com.welmenia.media.style.model

/**
 * 办理页滚动显示的一条办结公告
 */
data class ApplyMarqueeModel(val id: String?, val title: String?)
