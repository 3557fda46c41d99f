/*
 * Holds an image gallery for display and sharing, and derives two flags from its nullable fields.
 */
package com.welmenia.media.news.model

/**
 * 图集数据模型
 */
data class AtlasModel(

    val imageList: List<ImageModel>?,
    val title: String?,
    val isComment: Boolean,
    val canLike: Boolean? = true,
    val shareUrl: String?,
    val shareImageUrl: String?,
    val shareTitle: String?,
    val shareDescription: String?,
    /**
     * 媒体组ID
     */
    val groupId: String?,
    //版权声明
    val copyrightNotice:String?
) {
    /**
     * A null canLike counts as allowed, so only an explicit false turns liking off.
     */
    val isCanLike: Boolean
        get() = canLike ?: true
    data class ImageModel(
        val description: String?,
        val url: String?
    )

    /**
     * 判断当前是否属于媒体组
     */
    val isMediaGroup: Boolean
        get() = !groupId.isNullOrEmpty()
}
