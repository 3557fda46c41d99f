// Stand-in for Drake Net's POST request (com.drake.net, not served here): runs on OkHttp and converts the body with the set converter.
package com.drake.net

import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Posts to [path] (a full URL) with an empty body unless [block] sets one, and gives the response
 * converted to T.
 */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> CoroutineScope.Post(path: String, noinline block: Request.Builder.() -> Unit): Deferred<T> {
    val type = typeOf<T>().javaType
    return async(Dispatchers.IO) {
        val request = Request.Builder().url(path).post(ByteArray(0).toRequestBody()).apply(block).build()
        NetConfig.execute<T>(request, type)
    }
}
