/*
 * Supplies the pictures storage path as a save directory, asking StorageUtils again on each
 * access.
 */
package com.welmenia.media.utils.download.dir

import com.welmenia.media.utils.StorageUtils

object PictureDir : ISavePath {
    override val dir: String
        get() = StorageUtils.getPicturesPath()
}
