// Stand-in for RxCache's CacheResult (org.jaaksi.rxcache, not served here): a value from the remote or from the cache.
package org.jaaksi.rxcache.model

class CacheResult<T>(val data: T?)
