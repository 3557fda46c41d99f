/*
 * Flow helpers that unwrap BaseModel responses, turning failures into exceptions after an optional
 * toast.
 */
package com.welmenia.media.style.base

import com.welmenia.media.exception.NetworkException
import com.welmenia.media.extensions.toast
import com.welmenia.media.model.BaseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * 请求在 IO 线程执行；服务端返回失败时（提示其 msg 后）以异常结束，便于 catch 或回退到缓存
 */
fun <T> Flow<BaseModel<T>>.generateBaseDataFlow(isToast: Boolean = true): Flow<BaseModel<T>> =
    map { model ->
        if (!model.isSuccess) {
            // flowOn applies to the map above it, so this toast is called on an IO thread.
            if (isToast) model.msg.toast()
            throw IllegalStateException(model.msg ?: NetworkException.message)
        }
        model
    }.flowOn(Dispatchers.IO)

/**
 * 只取成功返回的 data；没有 data 也视为失败
 */
fun <T> Flow<BaseModel<T>>.generateDataFlow(): Flow<T> =
    generateBaseDataFlow().map { it.data ?: throw NetworkException }

/**
 * Without a JvmName, this function and the extension above would have the same static JVM
 * signature in one class.
 */
@JvmName("generateDataFlowOf")
fun <T> generateDataFlow(flow: Flow<BaseModel<T>>): Flow<T> = flow.generateDataFlow()
