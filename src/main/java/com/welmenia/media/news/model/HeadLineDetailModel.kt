/*
 * Holds a headline detail as received, with nullable fields for optional parts, and derives two
 * values from them: whether it belongs to a media group and the flat list of image URLs. The
 * nested NewsImage implements ViewerPhoto so the images can go to a photo viewer, and Video
 * carries the cover display mode. groupIsFans is the one mutable field.
 */
package com.welmenia.media.news.model

import com.welmenia.media.model.ViewerPhoto

/**
 * 头条（微话题）详情：作者或所属融媒号、标题与话题、视频或图片、评论与点赞开关、分享信息
 */
data class HeadLineDetailModel(
    val id: String,
    val title: String?,
    val isComment: Boolean,
    val isCanComment: Boolean,
    val isCanLike: Boolean,
    val groupId: String?,
    val groupName: String?,
    val groupImageUrl: String?,
    var groupIsFans: Boolean,
    val author: String?,
    val authorHeadUrl: String?,
    val publishTime: String?,
    val labelName: String?,
    val video: Video?,
    val listNewsImage: List<NewsImage>?,
    val shareUrl: String?,
    val shareTitle: String?,
    val shareImageUrl: String?,
    val shareDescription: String?,
) {
    /** 有融媒号时属于融媒号 */
    val isMediaGroup: Boolean
        get() = !groupId.isNullOrEmpty()

    /** 图片地址，给九宫格显示 */
    val accessoryUrls: List<String>
        get() = listNewsImage?.map { it.url() } ?: emptyList()

    /**
     * When displayMode is null, thumbDisplayMode falls back to 1.
     */
    data class Video(val url: String?, val displayMode: Int?) {
        /** 封面的显示方式：2 横屏，其余竖屏 */
        fun thumbDisplayMode(): Int = displayMode ?: 1
    }

    data class NewsImage(val url: String?, val width_2: Int, val height_2: Int) : ViewerPhoto {
        override fun url(): String = url ?: ""
        /**
         * url() maps a null url to an empty string, and id is that string's hash. Two images with
         * the same URL therefore share an id, and every null-url image gets the same id.
         */
        override fun id(): Long = url().hashCode().toLong()
        override fun itemType(): Int = 1
        override fun videoCover(): String? = null
    }
}
