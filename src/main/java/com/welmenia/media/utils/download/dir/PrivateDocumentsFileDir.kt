/*
 * Resolves the app's external Documents folder, falling back to filesDir/Documents when
 * getExternalFilesDir returns null; it is re-evaluated on each read.
 */
package com.welmenia.media.utils.download.dir

import android.os.Environment
import com.welmenia.media.extensions.applicationContext
import java.io.File

/**
 * 应用私有的文档目录，卸载时随应用删除，无需存储权限
 */
object PrivateDocumentsFileDir : ISavePath {
    override val dir: String
        get() = (applicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            ?: File(applicationContext().filesDir, Environment.DIRECTORY_DOCUMENTS)).absolutePath
}
