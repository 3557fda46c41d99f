package com.welmenia.media.style.utils.tracker

//（0=视频 1=专题 2=直播 3=电视直播 4=广播电台 5=新闻 6=爆料 7=问政 8=商城 9=微头条 10=社交 11=广告 12=未知 13=音乐 14=电台 15=专辑）
object CType {
    /**
     * Values 0 to 15 match the numbering listed above; keep that list and these constants in step.
     */
    const val VIDEO = 0

    const val TOPIC = 1

    const val LIVE = 2

    const val TV = 3

    const val RADIO = 4

    const val NEWS = 5

    const val REPORT = 6

    const val APPLY = 7

    const val MALL = 8

    const val HEADLINES = 9

    const val SOCIAL = 10

    const val AD = 11

    const val UNKNOWN = 12

    const val MUSIC = 13

    const val BROADCAST = 14

    const val ALBUM = 15
}
