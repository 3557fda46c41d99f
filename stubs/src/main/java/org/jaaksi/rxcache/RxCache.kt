// Stand-in for RxCache (org.jaaksi.rxcache, not served here): a disk cache of JSON files, one per key.
package org.jaaksi.rxcache

import android.content.Context
import com.google.gson.Gson
import java.io.File
import java.lang.reflect.Type
import java.security.MessageDigest

object RxCache {

    private var dir: File? = null

    private val gson = Gson()

    @JvmStatic
    fun initialize(context: Context) {
        dir = File(context.cacheDir, "rxcache").apply { mkdirs() }
    }

    internal fun <T> load(key: String, type: Type): T? =
        file(key).takeIf { it.isFile }?.let { gson.fromJson<T>(it.readText(), type) }

    internal fun save(key: String, value: Any?) {
        file(key).writeText(gson.toJson(value))
    }

    /** The file is named by the MD5 of the key, so any key makes a valid name. */
    private fun file(key: String): File {
        val dir = dir ?: throw IllegalStateException("RxCache.initialize() must be called first")
        val name = MessageDigest.getInstance("MD5").digest(key.toByteArray()).joinToString("") { "%02x".format(it) }
        return File(dir, name)
    }
}
