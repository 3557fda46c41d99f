/*
 * Maps the short permission key strings used by requestPermission and isGrantedPermission to
 * arrays of Android manifest permissions.
 */
package com.welmenia.media.style.utils.permission

import android.Manifest
import androidx.collection.arrayMapOf

object PermissionCompat {
    const val KEY_LOCATION = "location"
    /**
     * The camera key also carries both storage permissions, while the video key asks for the
     * camera alone.
     */
    const val KEY_CAMERA_STORAGE = "camera"
    const val KEY_STORAGE = "storage"
    const val KEY_AUDIO = "audio"
    const val KEY_VIDEO = "video"
    private val LOCATION =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    private val CAMERA_STORAGE =
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    private val STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private val AUDIO = arrayOf(Manifest.permission.RECORD_AUDIO)
    private val VIDEO = arrayOf(Manifest.permission.CAMERA)
    /**
     * The map is built on the first lookup. Keys must match exactly, so "Camera" or "STORAGE"
     * finds nothing.
     */
    private val map by lazy {
        arrayMapOf(
            KEY_STORAGE to STORAGE,
            KEY_CAMERA_STORAGE to CAMERA_STORAGE,
            KEY_LOCATION to LOCATION,
            KEY_AUDIO to AUDIO,
            KEY_VIDEO to VIDEO
        )
    }

    /**
     * Returns null for any key other than the constants above.
     */
    fun getPermissionByKey(key: String) = map[key]
}
