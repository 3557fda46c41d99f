/*
 * Declares the interaction and user-data operations that DefaultViewModel implements. Each one is
 * either a Flow the caller collects, a Deferred to await, or a suspend call that returns once its
 * request has finished.
 */
package com.welmenia.media.style.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.model.AuthCodeModel
import com.welmenia.media.style.model.ContentStatistics
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.model.LikeStatusModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

/**
 * In updateLike, isRepeat defaults to false and virtualLike to null, so callers may omit both. In
 * the shown implementation, the action callbacks of updateLike and updateCollectStatus run only
 * after a successful request, and updateCollectStatus passes the inverse of isCollect to its
 * callback.
 */
interface DefaultViewModelInterface {
    /**
     * 更新用户信息
     */
    fun updateUserInfo(): Flow<Boolean>

    /**
     * 获取我的积分
     */
    fun getMyIntegral(): Flow<Int>

    /**
     * 更新点赞状态
     */
    suspend fun updateLike(
        contentId: String,
        sourceName: String,
        contentType: Int,
        isLike: Boolean,
        isRepeat: Boolean? = false,
        virtualLike: Int? = null,
        action: (isLike: Boolean, status: LikeStatusModel) -> Unit
    )

    /**
     * 更新收藏状态
     */
    suspend fun updateCollectStatus(
        contentId: String,
        contentType: Int,
        sourceName: String,
        isCollect: Boolean, action: (isCollect: Boolean) -> Unit
    )

    /**
     * 增加阅读量
     */
    suspend fun addReadCount(contentId: String, contentType: Int)

    /**
     * 获取列表的数量（点赞，阅读：虚拟数+真实数）
     */
    fun getContentStatistics(ids: List<String>): Flow<List<ContentStatistics>>

    /**
     * 获取互动状态，阅读，点赞，收藏，评论
     */
    fun getInteractionStatus(contentId: String): Flow<InteractiveModel>

    /**
     * 获取互动状态，阅读，点赞，收藏，评论
     */
    fun getInteractionStatusAsync(contentId: String): Deferred<BaseModel<InteractiveModel>>

    /**
     * 发送验证码
     */
    fun sendCode(phone: String, codeType: String): Flow<AuthCodeModel>
}
