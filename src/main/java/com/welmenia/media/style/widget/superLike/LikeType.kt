/*
 * Integer codes for where a like control is shown; LikeHelper keeps one as its type and passes it
 * to its colour and icon lookups.
 */
package com.welmenia.media.style.widget.superLike

object LikeType {
    const val NEW_LIGHT = 1
    const val NEW_DARK = 2
    const val NEW_COMMENT = 3

    //横屏视频
    const val VIDEO_HORIZONTAL = 4

    const val VIDEO_GRID = 5

    //视频模式两列
    const val VIDEO_STAGGERED = 6

    //视频模式全屏
    const val VIDEO_FULL = 7

    const val REPORT = 8

    const val APPLY = 9

    //详情-线索-观点
    const val REPORT_DETAIL = 10
    const val SOCIAL = 11

    //音乐详情
    const val MUSIC = 12

    //直播
    const val RADIO_STATION = 13

    //汽听专辑
    const val ALBUM = 14
}
