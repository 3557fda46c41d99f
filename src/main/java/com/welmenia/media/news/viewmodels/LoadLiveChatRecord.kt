package com.welmenia.media.news.viewmodels

import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.ChatIdModel
import com.welmenia.media.news.model.ChatRoomModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch

/**
 * 按 model 取一段直播聊天记录（按时间先后）；失败时显示错误，不回调
 */
internal suspend fun BaseViewModel.loadLiveChatRecord(model: ChatIdModel, action: (List<ChatRoomModel>) -> Unit) =
    Api.service.getLiveChatRecord(model.toJsonBody())
        .generateDataFlow()
        .catch { showError() }
        .collect(action)
