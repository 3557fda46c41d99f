/*
 * Holds one search result: its jump and redirect targets, media and cover URLs, author details and
 * social counts. It also keeps the expand/collapse state that an expandable text view reads
 * through getStatus and writes through setStatus. Each nested Accessory adapts an attachment to
 * the photo viewer interface.
 */
package com.welmenia.media.news.model

import com.welmenia.media.expandabletextview.model.ExpandableStatusFix
import com.welmenia.media.expandabletextview.model.StatusType
import com.welmenia.media.model.ViewerPhoto

data class SearchItemModel(
    val type: Int,
    var itemType: Int,
    val jumpContentType: String?,
    val jumpType: String?,
    val jumpId: String?,
    val jumpUrl: String?,

    val id: String,
    val imgUrl: String?,
    val form: String?,
    val name: String?,
    val redirectProgramId: String?,
    val redirectType: Int,
    val redirectUrl: String?,
    val length: String?,
    val videoUrl: String?,
    val audioUrl: String?,
    val coverImg: String?,//封面
    val publishTime: String?,
    val title: String?,
    val videoLength: String?,
    val audioLength: String?,
    val viewCount: String?,
    val liveStatus: String?,
    val accessoryList: List<Accessory>?,
    val commentCount: Int,
    val content: String?,
    val createTime: String?,
    val groupId: String?,
    val groupName: String?,
    val handleStatus: String?,
    val horizontalOrVertical: Int,
    val isComment: Int,
    val isLike: Boolean,
    val label: String?,
    val labelId: String?,
    val location: String?,
    val shotImageUrl: String?,
    val userHeaderImage: String,
    val userName: String?,
    val showStatus: Int?,
    val checkStatus: Int,
    val isAnonymous: Int,
    val phone: String?,
    val relayCount: Int,
    val attribution: String?,
    val imageUrl: String?,
    val institutionName: String?,
    val isFans: Boolean,
    val remark: String?,
    val coverUrl: String?,
    val batchCode: String?,

    val author: String?,
    val likeCount: String?
) : ExpandableStatusFix {

    // Declared in the class body, not the constructor, so equals, hashCode and copy ignore it; a
    // copy starts with no status and reads as expanded.
    private var mStatus: StatusType? = null

    override fun setStatus(status: StatusType) {
        mStatus = status
    }

    // Expanded unless a status has been set
    override fun getStatus(): StatusType {
        return mStatus ?: StatusType.STATUS_EXPAND
    }

    // True only when form is exactly "2"; null, empty or any other value gives false.
    fun isVideo(): Boolean = !form.isNullOrEmpty() && form == "2"

    data class Accessory(
        val id: String,
        val url: String?
    ) : ViewerPhoto {
        /**
         * A null url becomes an empty string, so getAccessoryUrls still gives one entry per
         * accessory.
         */
        override fun url(): String = url ?: ""
        /**
         * Throws NumberFormatException when id is not a numeric string.
         */
        override fun id(): Long = id.toLong()
        override fun itemType(): Int = 1
        override fun videoCover(): String? = null
    }

    // A null accessory list gives an empty list rather than null.
    fun getAccessoryUrls(): List<String> =
        this.accessoryList?.map { it.url() } ?: listOf()

    // Falls back to a fixed placeholder label when attribution is null.
    fun getAttr(): String =
        this@SearchItemModel.attribution ?: "未知"

}
