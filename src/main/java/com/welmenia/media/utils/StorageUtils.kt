/*
 * Returns the public Pictures subfolder named after the app, creating it if missing; the API is
 * deprecated, hence the suppression.
 */
package com.welmenia.media.utils

import android.os.Environment
import com.blankj.utilcode.util.AppUtils
import java.io.File

object StorageUtils {

    /**
     * 相册目录下以应用名命名的文件夹（不存在时建好）
     */
    @Suppress("DEPRECATION")
    fun getPicturesPath(): String =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AppUtils.getAppName())
            .apply { mkdirs() }
            .absolutePath
}
