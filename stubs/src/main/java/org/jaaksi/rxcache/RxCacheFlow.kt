// Stand-in for RxCache's Flow extension (org.jaaksi.rxcache, not served here): serves a flow through the disk cache by a strategy.
package org.jaaksi.rxcache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import org.jaaksi.rxcache.model.CacheResult
import org.jaaksi.rxcache.stategy.CacheStrategy

/**
 * FIRST_REMOTE: each value of this flow is emitted and, when [cacheable], stored under [key]; if
 * this flow fails, the stored value is emitted instead, and with none stored the failure goes on.
 */
fun <T> Flow<T>.rxCache(
    key: String,
    type: CacheType<T>,
    cacheable: (T) -> Boolean,
    strategy: CacheStrategy,
): Flow<CacheResult<T>> = when (strategy) {
    CacheStrategy.FIRST_REMOTE -> flow {
        var failure: Throwable? = null
        this@rxCache.catch { failure = it }.collect { value ->
            if (cacheable(value)) withContext(Dispatchers.IO) { RxCache.save(key, value) }
            emit(CacheResult(value))
        }
        failure?.let { e ->
            val cached = withContext(Dispatchers.IO) { RxCache.load<T>(key, type.type) } ?: throw e
            emit(CacheResult(cached))
        }
    }
}
