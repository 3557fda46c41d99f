// Stand-in for Drake Net's request scope (com.drake.net, not served here): runs a block on the main thread and hands its failure to catch.
package com.drake.net.scope

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Cancelled with [parent]; a failure of the block goes to the [catch] block, or to the log. */
class NetCoroutineScope(parent: Job? = null) : CoroutineScope {

    private var onError: (CoroutineScope.(Throwable) -> Unit)? = null

    override val coroutineContext: CoroutineContext =
        Dispatchers.Main + SupervisorJob(parent) + CoroutineExceptionHandler { _, e ->
            onError?.invoke(this, e) ?: Log.e("NetCoroutineScope", "request failed", e)
        }

    fun start(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope = apply { launch(block = block) }

    fun catch(block: CoroutineScope.(Throwable) -> Unit): NetCoroutineScope = apply { onError = block }
}
