/*
 * Wraps the DefaultApi calls for content interaction and user data. Reads, statistics and
 * interaction status pass straight through, while user refresh, code sending, like and collect
 * build request maps and add error handling. The like and collect methods suspend while they
 * collect the request flow, then report the result through a callback and send tracking events to
 * TrackerManager and StatisticsManager. When a request fails, both show an operation-failed toast
 * and log the error, so neither the callback nor the tracking runs.
 */
package com.welmenia.media.style.api

import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.R
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.AuthCodeModel
import com.welmenia.media.style.model.ContentStatistics
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.style.utils.sobey.TrackerManager
import com.welmenia.media.style.utils.tracker.StatisticsManager
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

class DefaultViewModel : DefaultViewModelInterface {

    override suspend fun addReadCount(contentId: String, contentType: Int) {
        DefaultApi.addReadCount(contentId, contentType)
    }

    override fun getContentStatistics(ids: List<String>): Flow<List<ContentStatistics>> =
        DefaultApi.getContentStatistics(ids)

    override fun getInteractionStatus(contentId: String): Flow<InteractiveModel> =
        DefaultApi.getInteractionStatus(contentId)

    override fun getInteractionStatusAsync(contentId: String): Deferred<BaseModel<InteractiveModel>> =
        DefaultApi.getInteractionStatusAsync(contentId)

    override fun getMyIntegral(): Flow<Int> = DefaultApi.getMyIntegral()

    /**
     * The catch sits before map, so a request error is logged and the flow ends with no value,
     * while an exception thrown inside UserSaved.updateUserInfo still reaches the collector.
     */
    override fun updateUserInfo(): Flow<Boolean> =
        DefaultApi.service.getUserStatusInfo()
            .generateDataFlow()
            .catch { ex -> LogUtils.e(ex.message) }
            .map { info -> UserSaved.updateUserInfo { userStatusInfo = info } }

    override fun sendCode(phone: String, codeType: String): Flow<AuthCodeModel> {
        // The tenant is read from GlobalConfig.curTenant at call time; on failure the error is
        // logged and the returned flow completes without emitting.
        val map = mapOf("phone" to phone, "authCodeType" to codeType, "tenant" to GlobalConfig.curTenant)
        return DefaultApi.service.authCode(map)
            .generateDataFlow()
            .catch { ex -> LogUtils.e(ex.message) }
    }

    override suspend fun updateLike(
        contentId: String,
        sourceName: String,
        contentType: Int,
        isLike: Boolean,
        isRepeat: Boolean?,
        virtualLike: Int?,
        action: (Boolean, LikeStatusModel) -> Unit
    ) {
        val map = mutableMapOf<String, Any>()
        map["contentId"] = contentId
        map["contentType"] = contentType
        // A true isRepeat always sends 1: for example, isLike false with isRepeat true sends 1,
        // while a null or false isRepeat sends 1 or 0 taken from isLike.
        if (isRepeat == true) {
            map["isLike"] = 1
        } else {
            map["isLike"] = if (isLike) 1 else 0
        }
        // The key is sent only when a value is given, so the default null leaves it out of the
        // request.
        if (virtualLike != null) {
            map["virtualLike"] = virtualLike
        }
        // isRepeat is handed to DefaultApi as well as being used to build the map.
        DefaultApi.updateLike(isRepeat, map)
            .catch { ex ->
                toast(R.string.txt_operation_failed)
                LogUtils.e(ex.message)
            }
            .collectLatest {
                // The callback receives the isLike that was passed in, not a flipped value, unlike
                // updateCollectStatus, which passes !isCollect: callers pass the state to set.
                action.invoke(isLike, it)
                TrackerManager.getInstance().trackerLike(contentId, sourceName, isLike, contentType)

                // The label follows what was sent: isLike 1 records a like, 0 a cancel.
                StatisticsManager.getInstance().trackerClick(
                    if (map["isLike"] == 1) "点赞" else "取消点赞",
                    contentId, contentType
                )
            }
    }

    override suspend fun updateCollectStatus(
        contentId: String,
        contentType: Int,
        sourceName: String,
        isCollect: Boolean,
        action: (Boolean) -> Unit
    ) {
        // content type 30 is submitted as 1
        val map = mapOf(
            "contentId" to contentId,
            "contentType" to if (contentType == 30) 1 else contentType,
            "isCollect" to if (isCollect) 0 else 1
        )
        // isCollect is read as the current state: true sends 0 and reports false to the callback
        // and the trackers, while false sends 1 and reports true.
        DefaultApi.updateCollectStatus(map)
            .catch { ex ->
                toast(R.string.txt_operation_failed)
                LogUtils.e(ex.message)
            }
            .collectLatest {
                action.invoke(!isCollect)
                TrackerManager.getInstance().trackerCollect(contentId, sourceName, contentType, !isCollect)
                StatisticsManager.getInstance().trackerClick(
                    if (isCollect) "取消收藏" else "收藏",
                    contentId, contentType
                )
            }
    }
}
