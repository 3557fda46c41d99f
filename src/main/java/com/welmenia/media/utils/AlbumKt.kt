/*
 * Saves a bitmap as a PNG into a folder and asks the media scanner to index a path.
 */
package com.welmenia.media.utils

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import java.io.File

/**
 * 让系统扫描刚保存的文件，相册里随即可见
 */
fun Context.notifySystemToScan(path: String?) {
    path ?: return
    MediaScannerConnection.scanFile(this, arrayOf(path), null, null)
}

/**
 * 把图片存为 dir 目录下的 name_时间.png，回调是否成功与文件路径
 */
fun Bitmap.saveBitmapToDir(name: String, dir: String, block: (success: Boolean, path: String) -> Unit) {
    // The millisecond suffix keeps saves with the same name apart.
    val file = File(File(dir).apply { mkdirs() }, "${name}_${System.currentTimeMillis()}.png")
    // False when compress fails or the file cannot be written; the path is reported either way.
    val success = runCatching { file.outputStream().use { compress(Bitmap.CompressFormat.PNG, 100, it) } }.getOrDefault(false)
    block(success, file.absolutePath)
}
