/*
 * Posts comments and replies on a main-thread scope owned by this object. Collect toggles are
 * forwarded to DefaultApiRepository, so they share its event_collect posting.
 */
package com.welmenia.media.style.api

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.model.CommentParamModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 评论、回复与收藏的提交，结果回到主线程
 */
object DefaultRepository {

    /**
     * MainScope combines a SupervisorJob with Dispatchers.Main, so both callbacks run on the main
     * thread; nothing here cancels it.
     */
    private val scope = MainScope()

    /**
     * 发表评论或回复（有 topId 时为回复）：成功回调新评论，失败回调原因
     */
    fun addCommentOrReply(
        context: Context,
        param: CommentParamModel,
        contentType: Int,
        onSuccess: (CommentList) -> Unit,
        onFailure: (Throwable) -> Unit,
    ) {
        scope.launch {
            // copy sends a new model with contentType replaced and leaves param unchanged; a
            // failure is logged and passed to onFailure, and onSuccess runs for each emitted
            // comment.
            DefaultApi.service.addComment(param.copy(contentType = contentType))
                .generateDataFlow()
                .catch { LogUtils.e(it.message); onFailure(it) }
                .collect { onSuccess(it) }
        }
    }

    /**
     * 收藏或取消收藏（isCollect 为当前状态）；成功后回调新状态
     */
    fun updateCollectStatus(
        context: Context,
        contentId: String,
        sourceName: String,
        contentType: Int,
        isCollect: Boolean,
        action: (Boolean) -> Unit,
    ) = DefaultApiRepository.instance.updateCollectStatus(context, contentId, sourceName, contentType, isCollect, action)
}
