/*
 * RxJava counterpart of the Flow helpers: it unwraps BaseModel to its data or fails the
 * Observable.
 */
package com.welmenia.media.style.base

import com.welmenia.media.exception.NetworkException
import com.welmenia.media.extensions.toast
import com.welmenia.media.model.BaseModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 同 generateDataFlow：请求在 IO 线程执行，结果回到主线程；只取成功返回的 data，
 * 服务端返回失败时（提示其 msg 后）或没有 data 时以异常结束
 */
fun <T : Any> Observable<BaseModel<T>>.generateData(): Observable<T> =
    subscribeOn(Schedulers.io())
        .map { model ->
            if (!model.isSuccess) {
                // The map sits before observeOn, so the map and this toast run on an IO scheduler
                // thread.
                model.msg.toast()
                throw IllegalStateException(model.msg ?: NetworkException.message)
            }
            // A successful response with null data also ends the stream with NetworkException.
            model.data ?: throw NetworkException
        }
        .observeOn(AndroidSchedulers.mainThread())
