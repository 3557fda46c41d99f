// Stand-in for RxCache's CacheStrategy (org.jaaksi.rxcache, not served here): the order of remote and cache.
package org.jaaksi.rxcache.stategy

enum class CacheStrategy {
    /** The remote first; the cache only when the remote fails. */
    FIRST_REMOTE,
}
