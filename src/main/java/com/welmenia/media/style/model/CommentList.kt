/*
 * Comment data that also carries the expand state required by ExpandableStatusFix. That state
 * lives outside the constructor, so it takes no part in equals, hashCode or copy.
 */
package com.welmenia.media.style.model

import com.welmenia.media.expandabletextview.model.ExpandableStatusFix
import com.welmenia.media.expandabletextview.model.StatusType

/**
 * 一条评论：作者、内容、时间与 IP 属地；replyList 为它下面的回复
 */
data class CommentList(
    val commentId: String?,
    val userId: String?,
    val userName: String?,
    val userHeaderImage: String?,
    val content: String?,
    val createTime: String?,
    val attr: String?,
    val replyList: List<CommentList>? = null,
) : ExpandableStatusFix {

    /**
     * Transient keeps Java serialization and Gson from writing or reading the state, so a freshly
     * parsed comment starts with null.
     */
    @Transient
    private var status: StatusType? = null

    override fun setStatus(status: StatusType) {
        this.status = status
    }

    /**
     * Until setStatus is called, null reads as STATUS_CONTRACT.
     */
    override fun getStatus(): StatusType = status ?: StatusType.STATUS_CONTRACT
}
