/*
 * Adapts Retrofit calls to coroutine types: a cold Flow or a Deferred that starts at once. get
 * returns null for any other raw type, so Retrofit moves on to the next factory. Both adapters
 * treat a non-2xx response or a missing body as an HttpException.
 */
package com.welmenia.media.network.adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.awaitResponse

/**
 * 让 Retrofit 接口返回 Flow<T>（每次收集发一次请求）或 Deferred<T>（立即发出请求）
 */
object FlowCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        if (rawType != Flow::class.java && rawType != Deferred::class.java) return null
        // The body type is the single type argument: Flow<BaseModel<X>> gives BaseModel<X> to the
        // Gson converter.
        val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
        return if (rawType == Flow::class.java) FlowAdapter<Any>(bodyType) else DeferredAdapter<Any>(bodyType)
    }

    private class FlowAdapter<T : Any>(private val bodyType: Type) : CallAdapter<T, Flow<T>> {
        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): Flow<T> = flow {
            // clone gives each collection a fresh call, since a Retrofit Call runs only once.
            // Collecting twice sends two requests.
            val response = call.clone().awaitResponse()
            // A successful response with a null body also throws, for example an empty 204.
            emit(response.body()?.takeIf { response.isSuccessful } ?: throw HttpException(response))
        }
    }

    private class DeferredAdapter<T : Any>(private val bodyType: Type) : CallAdapter<T, Deferred<T>> {
        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): Deferred<T> {
            val deferred = CompletableDeferred<T>()
            // Cancelling the Deferred cancels the HTTP call. Normal completion leaves the call
            // alone.
            deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
            // enqueue sends the request now, before anyone awaits the result.
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) deferred.complete(body)
                    else deferred.completeExceptionally(HttpException(response))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }
            })
            return deferred
        }
    }
}
