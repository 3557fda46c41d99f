/*
 * Downloads a url into a named file in the app's external downloads folder, or internal files if
 * that folder is not available. The request and copy run on the IO dispatcher inside the given
 * lifecycle scope. Callers set callbacks on a Listener through the block. onStart runs before the
 * launch and onProgress runs after every chunk written. Exactly one of onComplete or onError
 * follows.
 */
package com.welmenia.media.news.utils

import android.content.Context
import android.os.Environment
import androidx.lifecycle.LifecycleCoroutineScope
import com.drake.net.NetConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.File

/**
 * 下载文件到应用的下载目录；onProgress 在下载线程上回调，其余回调在主线程
 */
class DownloadFile(private val context: Context, private val scope: LifecycleCoroutineScope) {

    /**
     * The block configures the listener before anything starts. Each call makes its own listener
     * and coroutine.
     */
    fun downloadFile(url: String, fileName: String, block: Listener.() -> Unit) {
        val listener = Listener().apply(block)
        // Runs synchronously on the calling thread before the coroutine starts.
        listener.start()
        scope.launch {
            // All file and network work stays on IO; the result comes back to the scope's
            // dispatcher.
            val result = withContext(Dispatchers.IO) {
                // Any exception while opening, requesting or writing becomes a failure result
                // instead of crashing.
                runCatching {
                    // getExternalFilesDir can return null, for example when shared storage is
                    // unavailable, so filesDir is used instead.
                    val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
                    // Opening the output stream truncates any existing file with the same name.
                    val file = File(dir, fileName)
                    NetConfig.okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                        val body = response.body
                        // A non-2xx response or a missing body throws, and the error message
                        // includes the status code.
                        if (!response.isSuccessful || body == null) error("下载失败（${response.code}）")
                        // contentLength is -1 when the server does not send a length; Progress
                        // then reports 0 percent.
                        val total = body.contentLength()
                        file.outputStream().use { out ->
                            body.byteStream().use { input ->
                                val buffer = ByteArray(8 * 1024)
                                // Running byte count; a Long so files over 2 GB do not overflow.
                                var current = 0L
                                while (true) {
                                    val read = input.read(buffer)
                                    // read returns -1 at end of stream, which ends the loop.
                                    if (read < 0) break
                                    out.write(buffer, 0, read)
                                    current += read
                                    // Called on the IO thread once per chunk of up to 8 KB. With a
                                    // total of 81920 bytes that is 10 calls, with the last one at
                                    // 100 percent.
                                    listener.progress(Progress(current, total))
                                }
                            }
                        }
                    }
                    // The written file is the success value handed to onComplete.
                    file
                }
            }
            // A failure with no message is reported as an empty string.
            result.onSuccess { listener.complete(it) }.onFailure { listener.error(it.message ?: "") }
        }
    }

    /** 已下载 current 字节，共 total 字节（未知时为 -1） */
    class Progress(val current: Long, val total: Long) {
        /** 百分比，总大小未知时为 0 */
        fun progress(): Int = if (total > 0) (current * 100 / total).toInt() else 0
    }

    /**
     * Holds one callback per event, each a no-op until set. Setting the same event again replaces
     * the previous callback.
     */
    class Listener {
        private var onStart: () -> Unit = {}
        private var onProgress: (Progress) -> Unit = {}
        private var onComplete: (File) -> Unit = {}
        private var onError: (String) -> Unit = {}

        fun onStart(block: () -> Unit) { onStart = block }
        fun onProgress(block: (Progress) -> Unit) { onProgress = block }
        fun onComplete(block: (File) -> Unit) { onComplete = block }
        fun onError(block: (String) -> Unit) { onError = block }

        internal fun start() = onStart()
        internal fun progress(progress: Progress) = onProgress(progress)
        internal fun complete(file: File) = onComplete(file)
        internal fun error(message: String) = onError(message)
    }
}
