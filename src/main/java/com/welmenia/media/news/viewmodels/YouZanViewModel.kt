/*
 * Sends a login request and exposes the outcome as a state flow that starts at UiState.None. Only
 * a response with code 0 and non-null data changes the state, to Success. Other responses and
 * thrown errors show a toast.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.scopeNetLife

import com.drake.net.Post
import com.welmenia.media.extensions.toast
import com.welmenia.media.model.BaseModel
import com.welmenia.media.network.state.UiState
import com.welmenia.media.news.model.YouZanModel
import com.welmenia.media.style.base.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class YouZanViewModel : BaseViewModel() {
    private val _state = MutableStateFlow<UiState<YouZanModel>>(UiState.None)
    val state: StateFlow<UiState<YouZanModel>> = _state

    @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
    fun youZanLogin() {
        // A failed request shows its message; the state stays as it was.
        scopeNetLife {
            val result = Post<BaseModel<YouZanModel>>("https://account.youzan.com/api/login/native/open/login-or-register.json") { }.await()
            // A response with code 0 but null data also takes the toast branch.
            if (result.code == 0 && result.data != null) {
                _state.update { UiState.Success(result.data!!) }
            } else {
                toast(result.msg)
            }
        }.catch { toast(it.message) }
    }
}
