/*
 * Four independent loaders each launch on viewModelScope and push one result into their own
 * LiveData. Only getMinePage drives the page state: an error shows the error page, and an empty
 * configuration shows the empty page. The user-info, unread-count and points loaders only log
 * failures and leave their LiveData unchanged. The user-info and points loaders also persist what
 * they receive before notifying observers.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.MinePageModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.common.StaticUrlRoot
import com.welmenia.media.utils.MMKVHelper
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 个人中心：功能配置、用户信息、未读消息数与积分
 */
class CenterViewModel : BaseViewModel() {

    private val _introLiveData = MutableLiveData<MinePageModel>()
    /**
     * The mutable holder stays private; observers get the read-only view, so only this class sets
     * values.
     */
    val introLiveData: LiveData<MinePageModel> = _introLiveData

    private val _userinfoLiveData = MutableLiveData<UserInfo>()
    val userinfoLiveData: LiveData<UserInfo> = _userinfoLiveData

    private val _messageCountLiveData = MutableLiveData<Int>()
    val messageCountLiveData: LiveData<Int> = _messageCountLiveData

    private val _myIntegralLiveData = MutableLiveData<Int>()
    val myIntegralLiveData: LiveData<Int> = _myIntegralLiveData

    /** 功能配置；失败时为错误页，没有功能时为空页 */
    fun getMinePage() {
        viewModelScope.launch {
            // catch sits before collect, so a failed request shows the error page. A null or empty
            // function list shows the empty page and leaves the LiveData unchanged.
            Api.service.getMinePage(StaticUrlRoot.centerUrl).generateDataFlow()
                .catch { showError() }
                .collect { if (it.personalFunctionList.isNullOrEmpty()) showEmpty() else _introLiveData.value = it }
        }
    }

    /** 服务端的用户信息写入保存的用户（token 不变），再通知页面 */
    fun getUserInfo() {
        viewModelScope.launch {
            Api.service.getUserInfo().generateDataFlow()
                .catch { LogUtils.e(it.message) }
                .collect { info ->
                    UserSaved.updateUserInfo {
                        nickName = info.nickName
                        avatar = info.avatar
                        phone = info.phone
                        attribution = info.attribution
                    }
                    // Posted after saving, so observers that read UserSaved already see the new
                    // values.
                    _userinfoLiveData.value = info
                }
        }
    }

    fun getMessageUnreadCount() {
        viewModelScope.launch {
            Api.service.getMessageUnreadCount().generateDataFlow()
                .catch { LogUtils.e(it.message) }
                .collect { _messageCountLiveData.value = it }
        }
    }

    /** 我的积分，同时记下 */
    fun updateMyIntegral() {
        viewModelScope.launch {
            DefaultApi.getMyIntegral()
                .catch { LogUtils.e(it.message) }
                .collect {
                    // Stored before posting, so code that reads MMKVHelper agrees with what
                    // observers receive.
                    MMKVHelper.getInstance().myIntegral = it
                    _myIntegralLiveData.value = it
                }
        }
    }
}
