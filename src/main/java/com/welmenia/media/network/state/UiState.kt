/*
 * Covariant out T lets the single None object stand in for any UiState<T>.
 */
package com.welmenia.media.network.state

/**
 * 页面数据的状态：尚无数据，或已取得的数据
 */
sealed class UiState<out T> {

    object None : UiState<Nothing>()

    data class Success<T>(val model: T) : UiState<T>()
}
