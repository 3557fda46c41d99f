/*
 * The download lambda gathers callbacks through DownloadDsl and runs save() on the IO dispatcher.
 * It then calls onComplete with the file or onError with the exception, on the scope's dispatcher.
 * A cancelled scope gets neither callback.
 */
package com.welmenia.media.utils.download

import com.blankj.utilcode.util.EncryptUtils
import com.drake.net.NetConfig
import com.welmenia.media.utils.download.dir.ISavePath
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

class DownloadDsl {
    /**
     * No-op defaults, so an unset callback is simply skipped.
     */
    internal var complete: (File) -> Unit = {}
    internal var error: (Throwable) -> Unit = {}

    fun onComplete(block: (File) -> Unit) {
        complete = block
    }

    fun onError(block: (Throwable) -> Unit) {
        error = block
    }
}

/**
 * 在 scope 中把 url 下载到 dir 目录（文件名取地址的最后一段），回调在 scope 的线程；scope 取消时下载一并取消。
 * 可写作 scope.download(url, dir) {} 或 download(scope, url, dir) {}
 */
val download: CoroutineScope.(String, ISavePath, DownloadDsl.() -> Unit) -> Job = { url, dir, dsl ->
    val callbacks = DownloadDsl().apply(dsl)
    launch {
        val file = try {
            withContext(Dispatchers.IO) { save(url, File(dir.dir)) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            callbacks.error(e)
            return@launch
        }
        callbacks.complete(file)
    }
}

private fun save(url: String, dir: File): File {
    // E.g. a/b/c.mp4?x=1 gives c.mp4; a URL ending in / uses its MD5 hex instead.
    val name = url.substringBefore('?').substringAfterLast('/').ifEmpty { EncryptUtils.encryptMD5ToString(url) }
    val file = File(dir.apply { mkdirs() }, name)
    // The copy goes to name.part first, so the final name appears only after a full copy.
    val part = File(dir, "$name.part")
    NetConfig.okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
        if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
        part.outputStream().use { response.body!!.byteStream().copyTo(it) }
    }
    // renameTo reports failure by returning false, so it is turned into an IOException here.
    if (!part.renameTo(file)) throw IOException("cannot write $file")
    return file
}
