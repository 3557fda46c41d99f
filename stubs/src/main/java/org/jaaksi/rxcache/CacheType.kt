// Stand-in for RxCache's CacheType (org.jaaksi.rxcache, not served here): carries the full type of the cached value.
package org.jaaksi.rxcache

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Made as an anonymous subclass, `object : CacheType<X>() {}`, so that X is kept. */
abstract class CacheType<T> {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
