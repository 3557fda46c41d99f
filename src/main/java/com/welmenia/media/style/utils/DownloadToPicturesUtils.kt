/*
 * Saves images into the pictures storage after asking for the "storage" permission with an
 * explanation. No work starts until that permission is granted. A remote file goes through a
 * waiting dialog and a download into PictureDir. An in-memory bitmap is written straight to the
 * pictures path. In both cases a media scan runs on the saved path, followed by a long toast with
 * the path or a failure message.
 */
package com.welmenia.media.style.utils

import android.content.Context
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.extensions.longToast
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.permission.requestPermission
import com.welmenia.media.utils.StorageUtils
import com.welmenia.media.utils.notifySystemToScan
import com.welmenia.media.utils.saveBitmapToDir
import com.welmenia.media.utils.download.download
import com.welmenia.media.utils.download.dir.PictureDir

object DownloadToPicturesUtils {

    /**
     * Requests the storage permission, then downloads [fileUrl] into the pictures directory.
     */
    fun download2Pictures(activity: FragmentActivity?, fileUrl: String?) {
        "storage".requestPermission {
            // The activity may be null here. It is passed on unchanged, and downloadImage ignores
            // a null one.
            cxt = activity
            isExplain = true
            onGranted {
                downloadImage(activity, fileUrl)
            }
        }
    }

    fun saveBitmap2Album(context: Context, bitmap: Bitmap) {
        "storage".requestPermission {
            cxt = context
            isExplain = true
            onGranted {
                // Saves under the name "snapshot" in the pictures path; once saved, the callback
                // scans the returned path and shows the success toast.
                bitmap.saveBitmapToDir(
                    "snapshot",
                    StorageUtils.getPicturesPath()
                ) { success, path ->
                    if (success) {
                        // Scanning the returned path lets the system gallery see the new file.
                        context.notifySystemToScan(path)
                        "${R.string.txt_save_successful.toText()}$path".longToast()
                    } else R.string.txt_save_failed.toText().longToast()
                }
            }
        }

    }

    private fun downloadImage(activity: FragmentActivity?, fileUrl: String?) {
        // A null activity or a null or empty URL means nothing happens after the grant: no dialog,
        // no download and no toast.
        activity ?: return
        if (fileUrl.isNullOrEmpty()) return
        // The waiting dialog opens before the download. Both onComplete and onError close it, so
        // any new outcome must also call waitDismiss.
        activity.let { DialogManager.wait(it, it.getString(R.string.txt_saving)) }
        // The download runs in the activity's lifecycleScope, so its coroutine is cancelled when
        // the activity is destroyed.
        download(activity.lifecycleScope, fileUrl, PictureDir) {
            onComplete {
                activity.notifySystemToScan(it.absolutePath)
                DialogManager.waitDismiss()
                "${activity.getString(R.string.txt_save_successful)}${it.absolutePath}".longToast()
            }
            onError {
                DialogManager.waitDismiss()
                activity.getString(R.string.txt_save_failed).longToast()
            }
        }
    }
}
