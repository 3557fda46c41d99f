package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.news.model.ChatIdModel
import com.welmenia.media.news.model.ChatRoomModel
import com.welmenia.media.style.base.BaseViewModel
import kotlinx.coroutines.launch

class ChatRoomViewModel : BaseViewModel() {
    var isFirstLoad = true
    private var chatIdTop: String? = null
    private var chatIdBottom: String? = null
    private var createTimeTop: String? = null
    private var createTimeBottom: String? = null
    private var auditTimeBottom: String? = null
    private var auditTimeTop: String? = null
    var mLiveId: String? = null

    /**
     * Before the first refresh, isFirstLoad is true and empty cursors with mode 0 load the latest 20
     * records; after that, mode 2 starts from the top cursor.
     */
    override fun refresh() {
        mLiveId?.let {
            if (it.isNotEmpty()) {
                if (isFirstLoad) {
                    getLiveChatRecord(ChatIdModel("", "", "", it, 0, 20), true)
                } else {
                    getLiveChatRecord(
                        ChatIdModel(
                            auditTimeTop ?: "",
                            chatIdTop ?: "",
                            createTimeTop ?: "",
                            it,
                            2,
                            20
                        ), true
                    )
                }
            }
        }
    }

    /**
     * Older pages use the bottom cursor with mode 1; with an empty or null mLiveId nothing is
     * requested.
     */
    override fun loadMore() {
        mLiveId?.let {
            if (it.isNotEmpty()) {
                getLiveChatRecord(
                    ChatIdModel(
                        auditTimeBottom ?: "",
                        chatIdBottom ?: "",
                        createTimeBottom ?: "",
                        it,
                        1,
                        20
                    ), false
                )
            }
        }
    }

    private val _chatData = MutableLiveData<List<ChatRoomModel>>()
    val result: LiveData<List<ChatRoomModel>>
        get() = _chatData

    private val _chatDataMore = MutableLiveData<List<ChatRoomModel>>()
    val resultMore: LiveData<List<ChatRoomModel>>
        get() = _chatDataMore

    /**
     * Records are reversed before use. Refresh updates the top cursor, and the bottom cursor only
     * while isFirstLoad is true, so later refreshes leave the load-more position alone. Load more only
     * moves the bottom cursor. An empty page leaves every cursor unchanged.
     */
    private fun getLiveChatRecord(model: ChatIdModel, isRefresh: Boolean) {
        viewModelScope.launch {
            loadLiveChatRecord(model) { records ->
                val reversed = records.reversed()
                // The first and last records are kept as cursors for the next requests
                if (isRefresh) {
                    // Refresh and load more go to separate LiveData, so observers can replace or
                    // append.
                    _chatData.value = reversed
                    if (reversed.isNotEmpty()) {
                        chatIdTop = reversed.first().id
                        createTimeTop = reversed.first().createTime
                        auditTimeTop = reversed.first().auditTime
                        if (isFirstLoad) {
                            chatIdBottom = reversed.last().id
                            createTimeBottom = reversed.last().createTime
                            auditTimeBottom = reversed.last().auditTime
                        }
                    }
                } else {
                    _chatDataMore.value = reversed
                    if (reversed.isNotEmpty()) {
                        chatIdBottom = reversed.last().id
                        createTimeBottom = reversed.last().createTime
                        auditTimeBottom = reversed.last().auditTime
                    }
                }
            }
        }
    }
}
