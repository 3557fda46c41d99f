package com.welmenia.media.style.utils.tracker

/**
 * 页面名称
 */
object Page {

    //视频
    const val DETAIL_VIDEO = "视频详情页"

    //专题
    const val DETAIL_TOPIC = "专题详情页"

    //直播
    const val DETAIL_LIVE = "直播详情页"

    //新闻
    const val DETAIL_NEWS = "新闻详情页"

    //爆料
    const val DETAIL_REPORT = "爆料详情页"

    //问政
    const val DETAIL_APPLY = "问政详情页"

    //积分商城
    const val DETAIL_MALL = "积分商城"

    //微头条
    const val DETAIL_HEADLINE = "微头条详情页"

    //社交
    const val DETAIL_SOCIAL = "社交详情页"

    //商品
    const val DETAIL_GOODS = "商品详情页"

    //电台
    const val DETAIL_BROADCAST = "电台详情页"

    //专辑
    const val DETAIL_ALBUM = "专辑详情页"

    //评论
    const val DETAIL_COMMENT = "评论详情页"

    //融媒号
    const val DETAIL_GROUP = "融媒号详情页"
}
