/*
 * Runs requests that are not tied to a screen on one app-wide scope. That scope uses a
 * SupervisorJob on the main dispatcher, so callbacks run on the main thread. Most methods swallow
 * errors and skip the callback; refreshToken reports them through onError. Like and collect
 * updates build a new DefaultViewModel per call and run its method inside this scope.
 * getInteractionStatus instead uses the caller's lifecycle scope.
 */
package com.welmenia.media.style.api

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.model.UserInfo
import com.welmenia.media.model.WeatherLiveModel
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.EventCollectModel
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.style.model.UpgradeModel
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * 与页面无关的请求，在应用级的协程里执行，结果回到主线程
 */
class DefaultApiRepository private constructor() {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope; nothing here cancels it, so
     * it lives as long as the class instance.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * 刷新 token：成功回调新的用户凭证（token 与 refreshToken），失败回调异常
     */
    fun refreshToken(refreshToken: String?, onSuccess: (UserInfo?) -> Unit, onError: (Throwable) -> Unit) {
        scope.launch {
            // first() takes one emission and throws if the flow fails or completes empty;
            // runCatching routes either case to onError, while a successful response may still
            // yield null data.
            runCatching {
                DefaultApi.service.refreshToken(mapOf("refreshToken" to refreshToken)).generateBaseDataFlow(false).first().data
            }.onSuccess(onSuccess).onFailure(onError)
        }
    }

    /**
     * 已登录时更新保存的第三方账号绑定状态
     */
    fun getUserStatusInfo() {
        // Returns before launching when no user is logged in, so no request is sent.
        if (!UserSaved.isLogin()) return
        scope.launch {
            // Errors are ignored; the saved user is changed only when a status actually arrives.
            DefaultApi.service.getUserStatusInfo().generateDataFlow()
                .catch { }
                .collect { info -> UserSaved.updateUserInfo { userStatusInfo = info } }
        }
    }

    /**
     * 新版本；已是最新时为 null
     */
    fun getAppUpgrade(): Flow<UpgradeModel?> =
        DefaultApi.service.getAppUpgrade(AppUtils.getAppVersionCode()).generateBaseDataFlow(false).map { it.data }

    /**
     * 点赞（isLike 为要设的状态；isRepeat 为连续点赞，virtualLike 为本次连续点赞的次数），成功后回调
     */
    fun updateLikeStatus(
        context: Context?,
        contentId: String,
        sourceName: String,
        contentType: Int,
        isLike: Boolean,
        isRepeat: Boolean?,
        virtualLike: Int?,
        action: (Boolean, LikeStatusModel) -> Unit,
    ) {
        // The work is delegated to a DefaultViewModel created for this call and runs within this
        // app-wide scope, not within that view model's own scope.
        scope.launch {
            DefaultViewModel().updateLike(contentId, sourceName, contentType, isLike, isRepeat, virtualLike, action)
        }
    }

    /**
     * 收藏或取消收藏（isCollect 为当前状态）；成功后回调新状态，并发出 "event_collect"
     */
    fun updateCollectStatus(
        context: Context,
        contentId: String,
        sourceName: String,
        contentType: Int,
        isCollect: Boolean,
        action: (Boolean) -> Unit,
    ) {
        scope.launch {
            // The event is posted before action runs, so bus observers see the new state no later
            // than the caller does.
            DefaultViewModel().updateCollectStatus(contentId, contentType, sourceName, isCollect) {
                // Every observer of event_collect receives the content ID together with the new
                // collect state.
                LiveEventBus.get("event_collect", EventCollectModel::class.java).post(EventCollectModel(contentId, it))
                action(it)
            }
        }
    }

    /**
     * 一条内容的互动状态，在 owner 的生命周期内请求；失败时不回调
     */
    fun getInteractionStatus(owner: LifecycleOwner, contentId: String?, action: (InteractiveModel) -> Unit) {
        // lifecycleScope cancels the request when the owner is destroyed, so action does not run
        // after that.
        owner.lifecycleScope.launch {
            DefaultApi.getInteractionStatus(contentId).catch { }.collect { action(it) }
        }
    }

    /**
     * 所在地的实况天气（见 DefaultService.getLiveWeather），取到时回调；失败时不回调
     */
    fun getLiveWeather(city: String?, district: String?, longitude: Double, latitude: Double, onSuccess: (WeatherLiveModel) -> Unit) {
        scope.launch {
            // mapNotNull drops a response without data, so onSuccess only gets a real model;
            // errors end the flow silently.
            DefaultApi.service.getLiveWeather(city, district, longitude, latitude).generateBaseDataFlow(false)
                .mapNotNull { it.data }
                .catch { }
                .collect(onSuccess)
        }
    }

    companion object {

        @JvmField
        val instance = DefaultApiRepository()

        /**
         * Returns the same object as instance, for callers that prefer a getter.
         */
        fun getInstance(): DefaultApiRepository = instance
    }
}
