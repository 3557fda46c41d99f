/*
 * Supplies the directory path the download helper saves into.
 */
package com.welmenia.media.utils.download.dir

/**
 * 下载文件的保存目录
 */
interface ISavePath {
    val dir: String
}
