/*
 * Downloads the update package over OkHttp into cacheDir/update, checks it with the verifier
 * against info.fileHash, and opens the system installer on a FileProvider URI. update() runs one
 * coroutine on the main dispatcher. Listeners get onStart first. They then get onProgress,
 * switched back to Main from the IO copy loop, and onFinish just before install. Any download
 * failure or rejected hash deletes the file and shows a toast instead of installing.
 */
package com.welmenia.media.update

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import com.drake.net.NetConfig
import com.welmenia.media.extensions.toFilename
import com.welmenia.media.extensions.toast
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * 执行一次更新：下载安装包到缓存目录，校验通过后交给系统安装
 */
class UpdateAgent internal constructor(
    val info: UpdateInfo,
    private val activity: Activity,
    private val verifier: (File, String) -> Boolean,
) {

    private val scope = CoroutineScope(Dispatchers.Main)
    private val listeners = ArrayList<DownloadListener>()
    /**
     * The current run; lets update() ignore repeat calls and lets cancel() stop it.
     */
    private var job: Job? = null

    fun addDownloadListener(listener: DownloadListener) {
        listeners.add(listener)
    }

    fun update() {
        // Repeat calls while downloading do nothing; once the job ends or is cancelled, the next
        // call starts a fresh download.
        if (job?.isActive == true) return
        job = scope.launch {
            listeners.forEach { it.onStart() }
            // The path depends on the URL and cacheDir, so a rerun for the same URL overwrites the
            // earlier file; update.apk is used when toFilename gives null.
            val file = File(activity.cacheDir, "update/${info.downloadUrl.toFilename() ?: "update.apk"}")
            val error = withContext(Dispatchers.IO) {
                try {
                    download(file)
                    if (verifier(file, info.fileHash)) null else R.string.update_install_verify
                } catch (e: IOException) {
                    R.string.update_download_network_io
                }
            }
            if (error != null) {
                file.delete()
                error.toast()
                return@launch
            }
            listeners.forEach { it.onFinish() }
            install(file)
        }
    }

    fun cancel() {
        job?.cancel()
    }

    private suspend fun download(file: File) {
        file.parentFile?.mkdirs()
        val request = Request.Builder().url(info.downloadUrl).build()
        NetConfig.okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            val body = response.body ?: throw IOException("no body")
            val total = body.contentLength()
            var read = 0L
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var count = input.read(buffer)
                    // The isActive check lets cancel() stop the copy between 8 KB buffers.
                    while (count != -1 && currentCoroutineContext().isActive) {
                        output.write(buffer, 0, count)
                        read += count
                        // E.g. 4,096 of 16,384 bytes reports 25.0; with no Content-Length,
                        // contentLength is -1 and no progress is sent.
                        if (total > 0) progress(read * 100f / total)
                        count = input.read(buffer)
                    }
                }
            }
            // A loop that stopped early fails the run here rather than passing a truncated package
            // on to the verifier.
            if (total > 0 && read < total) throw IOException("incomplete")
        }
    }

    private suspend fun progress(value: Float) = withContext(Dispatchers.Main) {
        listeners.forEach { it.onProgress(value) }
    }

    private fun install(file: File) {
        // getUriForFile throws unless a FileProvider with this authority exposes the cache update
        // folder.
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.update.fileprovider", file)
        activity.startActivity(
            Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
    }
}
