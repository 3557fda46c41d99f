package com.welmenia.media.video.model

import com.welmenia.media.style.model.InteractiveModel
import java.io.Serializable

/**
 * 一条视频：播放地址（url 详情页，playUrl 短视频列表）、封面、作者或融媒号、能否评论与点赞、
 * 分享信息，以及当前用户的互动（interactiveModel）
 *
 * displayMode：1 竖屏视频，2 横屏视频
 */
data class VideoDetailModel(
    val id: String,
    val title: String? = null,
    val url: String? = null,
    val playUrl: String? = null,
    val nodeComponentContentId: String? = null,
    val displayMode: Int? = null,
    val verticalCoverImage: String? = null,
    val horizontalCoverImage: String? = null,
    val author: String? = null,
    val isMediaGroup: Boolean = false,
    val groupId: String? = null,
    val groupName: String? = null,
    val groupImageUrl: String? = null,
    val isComment: Boolean = true,
    val isCanLike: Boolean = true,
    val shareUrl: String? = null,
    val shareTitle: String? = null,
    val shareImageUrl: String? = null,
    val shareDescription: String? = null,
    var interactiveModel: InteractiveModel? = null,
) : Serializable {

    /** 封面：竖屏视频用竖版封面，否则用横版 */
    fun thumbUrl(): String? = if (displayMode == 1) verticalCoverImage else horizontalCoverImage
}
